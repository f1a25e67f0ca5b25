/*
 * Loads up to 40 quotes and clears quotesError. Any failure other than cancellation keeps the old
 * quotes and sets a message.
 */
package app.solronix.ui2

import kotlin.coroutines.cancellation.CancellationException

suspend fun RefreshQuotesContinuation(viewModel: ChinaShopViewModel) {
    try {
        viewModel.quotes.value = viewModel.api.quotes(limit = 40)
        viewModel.quotesError.value = null
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        viewModel.quotesError.value = "Unable to load quotations."
    }
}
