/*
 * Refreshes one shopping list again and again, waiting fifteen seconds after each refresh
 * finishes.
 */
package app.solronix.ui2

import kotlinx.coroutines.delay

suspend fun shoppingRefreshLoop(
    viewModel: DailyLifeViewModel,
    id: String
) {
    // The loop never returns; only cancellation ends it.
    while (true) {
        val job = viewModel.refreshShopping(id)
        job.join()
        delay(15_000L)
    }
}
