package app.solronix.ui2

suspend fun RefreshQuotesContinuation(viewModel: ChinaShopViewModel) {
    try {
        viewModel.quotes.value = viewModel.api.quotes(limit = 40)
        // The error clears only after a successful load; on failure the previous quotes stay.
        viewModel.quotesError.value = null
    } catch (e: Exception) {
        viewModel.quotesError.value = "Unable to load quotations."
    }
}
