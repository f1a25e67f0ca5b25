/*
 * Asks the view model to refresh chats, passing true for both flags.
 */
package app.chat.ui2

internal class RefreshCoroutine(
    private val viewModel: HomeViewModel
) {
    suspend fun run() {
        viewModel.refreshChats(true, true)
    }
}
