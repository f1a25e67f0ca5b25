/*
 * Creates authenticated requests against a storage service: signing an object URL, uploading a
 * file or a byte array, and composing public URLs. Each request sends an apikey header, plus a
 * Bearer Authorization header only when the session store has an access token at call time. Both
 * uploads post to the same object endpoint with x-upsert set and report percent progress through
 * onUpload. They return publicUrl for the same bucket and path, not anything read from the
 * response. The path helpers build userId-prefixed object paths that callers pass into the upload
 * methods.
 */
package app.solronix.storage

import app.solronix.core.network.storage.SignRequest
import app.solronix.core.network.storage.SignedUrlResponse
import app.session.SessionStorage
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.onUpload
import io.ktor.client.plugins.timeout
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import java.io.File
import supabase.config.SupabaseConfig

/**
 * Storage upload + signed-URL helpers.
 *
 * Public-storage-URL pattern:
 *   `<storageUrl>/object/public/<bucket>/<path>`
 * Signed URLs are requested from:
 *   `<storageUrl>/object/sign/<bucket>/<path>`
 */
class StorageClient(
    private val client: HttpClient,
    private val config: SupabaseConfig,
    private val sessionStore: SessionStorage,
) {
    suspend fun createSignedUrl(bucket: String, path: String, expiresInSeconds: Int): String {
        val response = client.post("${config.storageUrl()}/object/sign/$bucket/$path") {
            header("apikey", "YOUR_PUBLISHABLE_API_KEY")
            sessionStore.accessToken()?.let { header("Authorization", "Bearer $it") }
            contentType(ContentType.Application.Json)
            setBody(SignRequest(expiresInSeconds))
        }
        val body = response.body<SignedUrlResponse>()
        // The returned signedUrl is appended directly after storageUrl with no separator added, so
        // the result is only correct if that value starts with a slash.
        return config.storageUrl() + body.signedUrl
    }

    fun publicUrl(bucket: String, objectPath: String): String =
        "${config.storageUrl()}/object/public/$bucket/$objectPath"

    suspend fun uploadFile(
        bucket: String,
        storagePath: String,
        file: File,
        contentType: String,
        onProgress: (Int) -> Unit = {},
    ): String {
        client.post("${config.storageUrl()}/object/$bucket/$storagePath") {
            header("apikey", "YOUR_PUBLISHABLE_API_KEY")
            sessionStore.accessToken()?.let { header("Authorization", "Bearer $it") }
            // With upsert set, an upload to an existing path overwrites that object.
            header("x-upsert", "true")
            contentType(ContentType.parse(contentType))
            // The whole request may run for 600,000 ms, which is ten minutes, to allow for large
            // files.
            timeout { requestTimeoutMillis = 600_000 }
            setBody(FileContent(file, ContentType.parse(contentType)))
            // Progress is reported in percent; falls back to the file size when the length is unknown.
            onUpload { sent, total ->
                val t = if (total != null && total > 0) total else file.length()
                // For example, 512 of 2048 bytes sent gives 512*100/2048 = 25. The multiplication
                // is done in Long before toInt, so large byte counts are not truncated first.
                if (t > 0) onProgress((sent * 100 / t).toInt())
            }
        }
        return publicUrl(bucket, storagePath)
    }

    /**
     * Returns publicUrl(bucket, path) once the post completes, and ignores the response body.
     */
    suspend fun uploadBytes(
        bucket: String,
        path: String,
        bytes: ByteArray?,
        contentType: String,
        onProgress: (Int) -> Unit = {},
    ): String = client.post("${config.storageUrl()}/object/$bucket/$path") {
        header("apikey", "YOUR_PUBLISHABLE_API_KEY")
        sessionStore.accessToken()?.let { header("Authorization", "Bearer $it") }
        header("x-upsert", "true")
        contentType(ContentType.parse(contentType))
        timeout {
            requestTimeoutMillis = 600_000L
            socketTimeoutMillis = 60_000L
            connectTimeoutMillis = 30_000L
        }
        setBody(bytes)
        // Progress is reported in percent.
        onUpload { sent, total ->
            if (total != null && total > 0) onProgress((sent * 100 / total).toInt())
        }
    }.let { publicUrl(bucket, path) }

        /**
         * For example, "u1" and "png" give "u1/avatar.png". Every avatar upload by a user targets
         * the same path, so it replaces the previous one.
         */
        fun avatarPath(userId: String, extension: String): String =
            "$userId/avatar.$extension"

        /**
         * For example, "u1", "7" and "jpg" give "u1/cover_7.jpg".
         */
        fun coverPath(userId: String, id: String, extension: String): String =
            "$userId/cover_$id.$extension"

        fun objectPath(userId: String, uploadId: String, extension: String): String =
            "$userId/$uploadId.$extension"

        /** Full upload + resulting public URL. */
        suspend fun uploadAvatar(
            path: String,
            bytes: ByteArray?,
            contentType: String,
        ): String = uploadBytes(
            bucket = "avatars",
            path = path,
            bytes = bytes,
            contentType = contentType,
            onProgress = {},
        )
}
