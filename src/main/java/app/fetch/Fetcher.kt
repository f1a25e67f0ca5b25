package app.fetch

import app.friends.DefaultLinkPreviewRepository
import dispatch.AppDispatchers
import providers.LinkPreview

/** What CachedLoader loads its misses through: each url's page preview, read by [previews]. */
class Fetcher(
    val dispatchers: AppDispatchers,
    private val previews: DefaultLinkPreviewRepository = DefaultLinkPreviewRepository(),
) {
    suspend fun fetchParticipants(urls: List<String>): List<LinkPreview?> = urls.map { previews.preview(it) }
}
