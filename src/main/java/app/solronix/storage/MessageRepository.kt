package app.solronix.storage

import app.session.SessionStorage

/**
 * Resolves stored media URLs: objects of a signed bucket get a signed URL, kept per user and path
 * until shortly before it expires; other paths are used as they are.
 */
class MessageRepository(
    private val storageClient: StorageClient,
    private val sessionStore: SessionStorage,
) {
    private val signed = HashMap<String, Pair<String, Long>>()

    suspend fun resolveSignedUrl(path: String): String? {
        val (bucket, objectPath) = parseStoragePath(path) ?: return path
        if (bucket !in signedBuckets) return path
        val key = "${sessionStore.userId()}|$bucket/$objectPath"
        val now = System.currentTimeMillis()
        synchronized(signed) { signed[key] }?.takeIf { it.second > now }?.let { return it.first }
        val url = runCatching { storageClient.createSignedUrl(bucket, objectPath, EXPIRES_SECONDS) }.getOrNull() ?: return null
        synchronized(signed) { signed[key] = url to now + (EXPIRES_SECONDS - 60) * 1000L }
        return url
    }

    suspend fun mediaPath(path: String?): String? = path?.takeIf { it.isNotBlank() }?.let { resolveSignedUrl(it) }

    companion object {
        const val EXPIRES_SECONDS = 3600
        val signedBuckets: Set<String> = setOf("chat-media")

        /** Bucket and object path of a storage URL (/object/public|sign/…) or of "bucket/path"; null otherwise. */
        fun parseStoragePath(path: String): Pair<String, String>? {
            val marker = listOf("/object/public/", "/object/sign/", "/object/").firstOrNull { it in path }
            val rest = (if (marker != null) path.substringAfter(marker) else path.takeUnless { "://" in it })
                ?.substringBefore('?')?.trimStart('/') ?: return null
            val bucket = rest.substringBefore('/', "")
            val objectPath = rest.substringAfter('/', "")
            return if (bucket.isEmpty() || objectPath.isEmpty()) null else bucket to objectPath
        }
    }
}
