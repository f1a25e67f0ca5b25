package app.settings

/** Loads the next page of inbox notifications. */
internal class LoadMoreCoroutine(private val viewModel: NotificationInboxViewModel) : SuspendFunction {
    /**
     * Delegates paging to the repository and returns whatever loadMore returns.
     */
    override suspend fun invoke() = viewModel.repository.loadMore()
}
