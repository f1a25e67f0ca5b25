/*
 * Fetches a page and reads preview fields from its HTML with regular expressions. Meta tags are
 * gathered into a map keyed by property or name, and title, description, image and site name are
 * read from that map. A mutex makes callers wait, so only one fetch and parse runs at a time.
 */
package app.friends

import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import providers.LinkPreview

/** Reads a linked page's Open Graph tags (the title falls back to <title>); one page at a time. */
class DefaultLinkPreviewRepository {
    private val lock = Mutex()

    suspend fun preview(url: String): LinkPreview? = lock.withLock {
        val response = withContext(Dispatchers.IO) {
            // A malformed URL, a timeout or a non-HTML response all yield null, and preview then
            // returns null.
            runCatching {
                URL(url).openConnection().run {
                    connectTimeout = 10_000
                    readTimeout = 10_000
                    getInputStream().use { stream -> if (contentType?.startsWith("text/html") == true) stream.bufferedReader().readText() else null }
                }
            }.getOrNull()
        } ?: return null
        // A tag with neither attribute gets the key "", and a later tag with the same key replaces
        // an earlier one.
        val tags = Regex("<meta\\s[^>]*>", RegexOption.IGNORE_CASE).findAll(response).associate { tag ->
            fun attr(name: String) = Regex("\\b$name\\s*=\\s*[\"']([^\"']*)", RegexOption.IGNORE_CASE).find(tag.value)?.groupValues?.get(1)
            (attr("property") ?: attr("name")).orEmpty().lowercase() to attr("content")
        }
        val title = tags["og:title"] ?: Regex("<title[^>]*>([^<]*)", RegexOption.IGNORE_CASE).find(response)?.groupValues?.get(1)?.trim()
        // The description prefers og:description over a plain description meta tag.
        LinkPreview(url, title, tags["og:description"] ?: tags["description"], tags["og:image"], tags["og:site_name"])
    }
}
