/*
 * Supplies the bearer access token from the stored session, refreshing it through the auth token
 * endpoint when expiry is under a minute away or the caller forces it. A mutex serializes callers,
 * so concurrent requests wait for one refresh and then read the session it saved.
 */
package app.solronix.core.network.auth

import app.session.SessionStorage
import app.util.Logger
import app.util.TimeProvider
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import supabase.config.SupabaseConfig

/** Hands out the stored access token, refreshing it first when it is near expiry or when forced. */
class AuthTokenRefresher(
    private val sessionStore: SessionStorage,
    private val config: SupabaseConfig,
    private val timeProvider: TimeProvider,
    private val logger: Logger,
) {
    // Its own client: the shared one runs AuthInterceptor, which calls back in here.
    private val client = OkHttpClient()
    private val json = Json { ignoreUnknownKeys = true }
    /**
     * Held across the whole check and refresh, so a second caller sees the tokens the first one
     * saved.
     */
    private val mutex = Mutex()

    /** Null without a session or when the refresh fails. */
    suspend fun ensureFresh(force: Boolean): String? = mutex.withLock {
        val session = sessionStore.current() ?: return null
        // A minute of margin: with expiry at 1_000_000 ms, a call at 939_999 returns the stored
        // token and one at 940_000 refreshes.
        if (!force && timeProvider.currentTimeMillis() < session.expiresAtMillis - 60_000) return session.accessToken
        runCatching {
            val request = Request.Builder()
                .url("${config.authUrl}/token?grant_type=refresh_token")
                .header("apikey", SupabaseConfig.ANON_KEY)
                .post(buildJsonObject { put("refresh_token", session.refreshToken) }.toString()
                    .toRequestBody("application/json".toMediaType()))
                .build()
            val fresh = client.newCall(request).execute().use {
                // A non-2xx reply throws here and, like network or decoding errors, ends in the
                // logged null below.
                check(it.isSuccessful) { "refresh failed: ${it.code}" }
                json.decodeFromString(SessionDto.serializer(), it.body!!.string())
            }
            // expiresIn is seconds, so 3600 gives an expiry of now plus 3_600_000 ms.
            sessionStore.saveTokens(timeProvider.currentTimeMillis() + fresh.expiresIn * 1_000, fresh.accessToken, fresh.refreshToken)
            fresh.accessToken
        }.onFailure { logger.warn("AuthTokenRefresher", it.message) }.getOrNull()
    }
}
