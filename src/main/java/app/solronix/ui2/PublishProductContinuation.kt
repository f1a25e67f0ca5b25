package app.solronix.ui2

import kotlin.coroutines.cancellation.CancellationException

suspend fun PublishProductContinuation(
    viewModel: ChinaShopViewModel,
    productId: String,
) {
    // Cancellation propagates; any other exception from publish sets the blocked message, and the exception is dropped.
    try {
        viewModel.api.publish(productId)
        viewModel.publishStatus.value = "Product published after server validation."
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        viewModel.publishStatus.value = "Publishing blocked. Verify supplier, recent price and inventory."
    }
}
