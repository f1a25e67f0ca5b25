/*
 * Holds a project base url and derives each service endpoint from it by appending a fixed path,
 * while keys and the bucket name live in companion constants shared by every instance.
 */
package supabase.config

class SupabaseConfig(
    val url: String,
    val recoveryDeepLink: String? = null,
) {
    /**
     * Each getter rebuilds its string on every read; url "u" gives "u/auth/v1".
     */
    val authUrl: String get() = "$url/auth/v1"
    val restUrl: String get() = "$url/rest/v1"
    val storageUrl: String get() = "$url/storage/v1"
    val functionsUrl: String get() = "$url/functions/v1"
    val baseUrl: String get() = restUrl
    val publishableKey: String get() = ANON_KEY
    fun restUrl(): String = restUrl
    fun storageUrl(): String = storageUrl
    fun functionsUrl(): String = functionsUrl

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only url decides equality; recoveryDeepLink is ignored here, in hashCode and in
        // toString.
        return (other is SupabaseConfig) && url == other.url
    }

    /**
     * The constants add the same amount for every instance, so equal urls still give equal hashes.
     */
    override fun hashCode(): Int =
        ((url.hashCode() * 31 + ANON_KEY.hashCode()) * 31 + STORAGE_BUCKET.hashCode()) * 31 +
            REALTIME_ANON_KEY.hashCode()

    override fun toString(): String =
        "SupabaseConfig(url=$url, anonKey=$ANON_KEY, storageBucket=$STORAGE_BUCKET, realtimeAnonKey=$REALTIME_ANON_KEY)"

    companion object {
        const val ANON_KEY = "YOUR_SUPABASE_ANON_KEY"
        const val STORAGE_BUCKET = "chat-media"
        const val REALTIME_ANON_KEY = "YOUR_SUPABASE_REALTIME_ANON_KEY"
    }
}
