/*
 * Implements the user repository's actions over REST calls through restApi, a
 * ConversationMemberDao cache of UserEntity rows and an in‑memory users map. The fetching actions
 * map each UserRow with toModel and pass the results to insertAllAction, which runs
 * CacheUsersAction and then merges the users into the map by id. deleteMessagesAction reads the
 * cache before going to the network. Most actions wrap their errors in loading, but
 * fetchUsersAction and setPinnedAction let exceptions propagate to the caller.
 */
package app.friends

import app.load.state.AppError
import app.load.state.LoadState
import app.mapper.EntityMappers
import app.network.error.ErrorMapper
import app.solronix.core.model.User
import app.solronix.core.network.dto.UserRow
import data.local.ConversationMemberDao
import entity.UserEntity
import io.ktor.client.request.parameter
import io.ktor.client.request.patch
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.util.concurrent.CancellationException

/** Bodies of DefaultMessageRepository2 (the user repository) and the cache calls it makes. */
typealias ReactionAggregate = User

@Suppress("UNCHECKED_CAST")
internal fun ConversationMemberDao.observe(id: String) = observeUser(id) as Flow<UserEntity?>

/** Cached users whose display name or username holds [query]. */
@Suppress("UNCHECKED_CAST")
internal fun ConversationMemberDao.observeReactionsFor(query: String) = (observeUsers() as Flow<List<UserEntity>>)
    .map { users -> users.filter { it.displayName.contains(query, true) || it.username?.contains(query, true) == true } }

/**
 * Upserts one row at a time, so when the same id appears twice the later entry wins.
 */
internal suspend fun ConversationMemberDao.insertAll(users: List<UserEntity>) {
    for (user in users) upsertUser(user)
}

/**
 * kind is ignored; each cached entity is mapped to a User, and null stays null.
 */
@Suppress("UNUSED_PARAMETER")
internal fun MappedMessagesFlow(upstream: Flow<UserEntity?>, kind: Int) = upstream.map { it?.let(EntityMappers::toUser) }

@Suppress("UNCHECKED_CAST")
internal fun MappedReactionsFlow(upstream: Flow<List<UserEntity>>, kind: Int) = KindSwitchedMappedFlow(upstream, kind) as Flow<List<User>>

/**
 * displayName falls back to name, then username, then the empty string: null, "Ann" gives "Ann",
 * and all three null gives "".
 */
internal fun UserRow.toModel() = User(
    id = id, displayName = displayName ?: name ?: username.orEmpty(), avatarUrl = avatarUrl, username = username,
    bio = bio, statusMessage = statusMessage, website = website, coverUrl = coverUrl, coverVideoUrl = coverVideoUrl,
)

/**
 * Cancellation is rethrown; any other throwable becomes a Failure through ErrorMapper.
 */
private suspend fun <T> loading(block: suspend () -> LoadState<T>): LoadState<T> = try {
    block()
} catch (error: CancellationException) {
    throw error
} catch (error: Throwable) {
    LoadState.Failure(ErrorMapper.map(error))
}

internal suspend fun insertAllAction(repository: DefaultMessageRepository2, users: ArrayList<User>) {
    CacheUsersAction(repository, users).execute()
    // On the map, + replaces the entry for an id that is already cached and keeps every other
    // entry.
    repository.users.update { cached -> cached + users.associateBy { it.id } }
}

internal suspend fun fetchUsersAction(ids: List<String>, repository: DefaultMessageRepository2) {
    insertAllAction(repository, repository.restApi.getUsers(ids).mapTo(ArrayList()) { it.toModel() })
}

/**
 * The server search is capped at 30 users, and they are cached before the Success is returned.
 */
internal suspend fun loadHistoryAction(query: String, repository: DefaultMessageRepository2) = loading {
    val users = repository.restApi.searchUsers(query, 30).mapTo(ArrayList()) { it.toModel() }
    insertAllAction(repository, users)
    LoadState.Success(users.toList())
}

/**
 * If the server returns no user, the result is NotFound and nothing is cached.
 */
internal suspend fun markSentAction(userId: String, repository: DefaultMessageRepository2) = loading {
    val user = repository.restApi.getUser(userId)?.toModel()
        ?: return@loading LoadState.Failure(AppError.NotFound("User not found"))
    insertAllAction(repository, arrayListOf(user))
    LoadState.Success(user)
}

/**
 * When the cache's first emission holds the user, that user is returned with no network call; only
 * null falls through to markSentAction.
 */
internal suspend fun deleteMessagesAction(userId: String, repository: DefaultMessageRepository2): LoadState<User> =
    repository.cache.observe(userId).first()?.let { LoadState.Success(EntityMappers.toUser(it)) }
        ?: markSentAction(userId, repository)

/** PATCHes the users row: status online/offline and last_seen now. */
internal suspend fun setPinnedAction(userId: String, repository: DefaultMessageRepository2, online: Boolean) {
    // Not wrapped in loading, so a network error propagates to the caller.
    val restApi = repository.restApi
    restApi.client.patch {
        url("${restApi.config.restUrl}/users")
        restApi.buildRequest(this)
        parameter("id", "eq.$userId")
        contentType(ContentType.Application.Json)
        setBody(buildJsonObject {
            put("status", if (online) "online" else "offline")
            // last_seen is written as the time provider's current milliseconds, whether the user
            // is going online or offline.
            put("last_seen", repository.timeProvider.currentTimeMillis())
        })
    }
}
