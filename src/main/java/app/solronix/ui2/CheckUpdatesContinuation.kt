package app.solronix.ui2

import kotlinx.coroutines.flow.update

internal class CheckUpdatesContinuation(
    private val viewModel: DailyLifeViewModel,
) {
    suspend fun invokeSuspend() {
        // Stores the check's result as is, replacing any earlier availableAppUpdate value.
        val update = viewModel.updateChecker.checkForUpdate(false)
        viewModel.state.update { it.copy(availableAppUpdate = update) }
    }
}
