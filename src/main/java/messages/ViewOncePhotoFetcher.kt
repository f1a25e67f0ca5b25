/*
 * Sends one blocking POST to the view-once-photo function for the given action and returns the
 * response body as bytes. Any non-success status throws, and the "open" action also needs an
 * image/ content type. The bytes are kept only if the signed-in account still matches
 * authenticatedAccountId once the call ends.
 */
package messages

import java.util.concurrent.CancellationException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Single suspend step that POSTs to the view-once-photo endpoint and returns bytes.
 */
internal suspend fun fetchViewOncePhoto(
    api: ViewOncePhotoApi,
    action: String,
    supabaseAccessToken: String,
    photoId: String,
    requestBody: ByteArray,
    contentType: String,
    chatId: String?,
    authenticatedAccountId: String,
): ByteArray {
    // X-Chat-Id is sent only when chatId is non-null.
    val request = Request.Builder()
        .url(api.config.functionsUrl() + "/view-once-photo?action=" + action)
        .header("Authorization", "Bearer $supabaseAccessToken")
        .header("apikey", "YOUR_SUPABASE_PUBLISHABLE_KEY")
        .header("X-Photo-Id", photoId)
        .header("Cache-Control", "no-store")
        .method("POST", requestBody.toRequestBody(contentType.toMediaType()))
        .apply { chatId?.let { header("X-Chat-Id", it) } }
        .build()
    // execute() blocks the calling thread; use closes the response on every path, thrown errors
    // included.
    val bytes = api.okHttpClient.newCall(request).execute().use { authorizedResponse ->
        if (!authorizedResponse.isSuccessful) {
            // Every non-2xx status ends in this same IllegalStateException.
            error("Photo already opened, expired or unavailable")
        }
        if (action == "open") {
            // A missing header becomes "", which fails the check below with IllegalStateException.
            val responseContentType = authorizedResponse.header("Content-Type").orEmpty()
            check(responseContentType.startsWith("image/"))
        }
        val body = authorizedResponse.body ?: error("Photo unavailable")
        body.source().inputStream().use { ViewOncePhotoApi.readLimited(it) }
    }
    // Drop the bytes if the signed-in account changed while the request ran.
    if (api.sessions.currentAccountId() != authenticatedAccountId) {
        ByteArrays.wipe(bytes)
        // Kotlin coroutines treat this exception type as cancellation, not failure.
        throw CancellationException("Account changed")
    }
    return bytes
}
