/*
 * Wraps one repository call for the given ids and returns its LoadState result.
 */
package app.settings

import app.load.state.LoadState

class DismissInboxCoroutine(private val viewModel: NotificationInboxViewModel, private val ids: List<String>) {
    suspend fun run(): LoadState<Unit> {
        return viewModel.repository.saveDrafts(ids)
    }
}
