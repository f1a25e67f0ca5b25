/*
 * Runs as a suspend lambda on a coroutine scope: asks the view model's update checker for an
 * update and stores the result as availableAppUpdate in its state.
 */
package app.solronix.ui2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

internal class CheckUpdatesContinuation(
    private val viewModel: DailyLifeViewModel,
) : suspend (CoroutineScope) -> Unit {
    /** LifecycleResumeObserver's form: launched on the daily view model (a ChatInteractor) at each resume. */
    constructor(viewModel: ChatInteractor, completion: Continuation<Unit>?) : this(viewModel as DailyLifeViewModel)

    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend() {
        val update = viewModel.updateChecker.checkForUpdate(false)
        // update reapplies the copy to the latest state, so fields changed meanwhile by other
        // writers are kept.
        viewModel.state.update { it.copy(availableAppUpdate = update) }
    }
}
