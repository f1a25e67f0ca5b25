/*
 * Caches single-user participant lookups from fetcher in an access-ordered map capped at 64
 * entries, with a mutex guarding each read and write. The lock is not held during the fetch on the
 * IO dispatcher, so concurrent misses for one id each fetch and each store their result.
 */
package app.friends

import app.fetch.Fetcher
import providers.LinkPreview
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class CachedLoader(
    private val fetcher: Fetcher,
) : ParticipantFetcher {

    // Access-ordered map, evicting the least recently used entry
    private val cache = object : LinkedHashMap<String, LinkPreview?>(64, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, LinkPreview?>?): Boolean {
            return size > CACHE_SIZE
        }
    }
    private val mutex = Mutex()

    override suspend fun fetchParticipant(userId: String): LinkPreview? {
        mutex.withLock {
            // containsKey is checked instead of testing the value for null, so a null preview is
            // cached too and is not fetched again.
            if (cache.containsKey(userId)) return cache[userId]
        }
        val fetched = withContext(fetcher.dispatchers.io()) {
            fetcher.fetchParticipants(listOf(userId)).firstOrNull()
        }
        mutex.withLock {
            cache[userId] = fetched
        }
        return fetched
    }

    private companion object {
        private const val CACHE_SIZE = 64
    }
}
