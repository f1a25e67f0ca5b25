package app.friends

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey
import app.solronix.core.network.rest.SupabaseRestApi
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url

/** The call-history repository under the name the bodies in this package use. */
typealias DefaultCallRepository = app.solronix.core.data.repository.DefaultCallRepository

internal val DefaultAuthRepository.currentSession get() = observeState()

internal fun DefaultAuthRepository.observeSession() = observeState()

internal fun String.callIdSet() = setOf(this)

/** Adds [ids] to the user's hidden calls, so later syncs leave them out. */
internal suspend fun DataStore<Preferences>.clearSet(userId: String, ids: Set<String>) {
    val key = stringSetPreferencesKey("hidden_$userId")
    edit { it[key] = it[key].orEmpty() + ids }
}

internal suspend fun DataStore<Preferences>.leaveCalls(userId: String, ids: Set<String>) = clearSet(userId, ids)

internal fun endpoint(base: String, path: String) = base + path

/** A request to [url] with the REST headers of [api]. */
internal fun restRequest(url: String, api: SupabaseRestApi) = HttpRequestBuilder().apply { url(url); api.buildRequest(this) }
