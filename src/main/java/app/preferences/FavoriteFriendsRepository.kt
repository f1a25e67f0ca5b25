/*
 * Keeps one set of favourite friend ids per user in step between the server's favorite_friends
 * table and a local preferences store, keyed "people_" plus the user id. Syncing replaces the
 * cached set with the server's list, while toggling sends an insert or delete first and patches
 * the cached set only after that call returns. If a request call throws, the cache is left
 * unchanged.
 */
package app.preferences

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey
import android.content.Context
import io.ktor.client.request.delete
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.solronix.core.network.rest.SupabaseRestApi

/**
 * Syncs favourite people via the REST API and caches them in local DataStore.
 *
 * Cache store: [favoritePeopleStore].
 */
class FavoriteFriendsRepository(
    private val context: Context,
    private val restApi: SupabaseRestApi,
) {
    /** Pull favourite people from the server and refresh local cache. */
    suspend fun syncFavoritePeople(userId: String) {
        // A blank id fails here with IllegalArgumentException before any network call or cache key
        // is built.
        require(userId.isNotBlank())
        val ids = restApi.getFavoriteFriendIds(userId)
        // Overwrites rather than merges, so a cached id missing from the server's list is dropped.
        context.favoritePeopleStore.edit { prefs ->
            prefs[stringSetPreferencesKey("people_$userId")] = ids
        }
    }

    /** Add or remove a favourite and keep local cache in sync. */
    suspend fun setFavoriteFriend(
        userId: String,
        friendUserId: String,
        favorite: Boolean,
    ) {
        // Blank ids and a user favouriting themselves are rejected before any request is sent.
        require(userId.isNotBlank() && friendUserId.isNotBlank() && userId != friendUserId)

        val config = restApi.config
        val client = restApi.client
        if (favorite) {
            client.post("${config.restUrl()}/favorite_friends") {
                restApi.buildRequest(this)
                // With the Prefer header, a repeated insert of the same user_id/friend_id pair is
                // ignored instead of failing, and no response body is requested.
                parameter("on_conflict", "user_id,friend_id")
                header("Prefer", "resolution=ignore-duplicates,return=minimal")
                contentType(ContentType.Application.Json)
                setBody(mapOf("user_id" to userId, "friend_id" to friendUserId))
            }
        } else {
            client.delete("${config.restUrl()}/favorite_friends") {
                restApi.buildRequest(this)
                // Both eq filters are needed so the delete matches only this one pair's row.
                parameter("user_id", "eq.$userId")
                parameter("friend_id", "eq.$friendUserId")
            }
        }

        val keyPeople = stringSetPreferencesKey("people_$userId")
        // Reading inside edit keeps read and write in one transaction; the stored set is copied
        // into a mutable HashSet, starting empty when the key is absent.
        context.favoritePeopleStore.edit { prefs ->
            val current = prefs[keyPeople]?.toHashSet() ?: hashSetOf()
            // Example: cached {a, b}; favouriting c gives {a, b, c}, unfavouriting a gives {b};
            // repeats change nothing.
            if (favorite) current.add(friendUserId) else current.remove(friendUserId)
            prefs[keyPeople] = current
        }
    }

    /** The cached favourite people of [userId]. */
    fun favoriteIds(userId: String): Flow<Set<String>> =
        flow { context.favoritePeopleStore.data.collect(FavoritePeopleCollector(this, userId)) }
}
