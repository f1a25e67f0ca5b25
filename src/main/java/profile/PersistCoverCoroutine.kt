/*
 * Calls deleteMessages on the chat stream source with the cover URL and catches any failure into a
 * Result.
 */
package profile

class PersistCoverCoroutine(
    private val viewModel: ProfileViewModel,
    private val coverUrl: String
) {
    suspend fun run()
    = runCatching {
        viewModel.chatStreamSource.deleteMessages(coverUrl)
    }
}
