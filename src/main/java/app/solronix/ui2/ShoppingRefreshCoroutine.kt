/*
 * Runs the shopping refresh loop only while the given lifecycle is at least started.
 */
package app.solronix.ui2

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenStarted

suspend fun shoppingRefresh(
    lifecycleOwner: LifecycleOwner,
    viewModel: DailyLifeViewModel,
    id: String
) {
    val lifecycle = lifecycleOwner.lifecycle
    // whenStarted pauses the block below the started state and cancels it on destroy.
    lifecycle.whenStarted {
        shoppingRefreshLoop(viewModel, id)
    }
}
