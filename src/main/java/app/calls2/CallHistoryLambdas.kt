package app.calls2

/** The call history's labels (CallScreenContent) under the names the history's menu and details dialog use. */
object CallHistoryLambdas {
    @JvmField val refreshLabel = CallScreenContent.refreshLabel
    @JvmField val clearHistoryLabel = CallScreenContent.clearHistoryLabel
    @JvmField val closeButton = CallScreenContent.closeButton
    @JvmField val messageButton = CallScreenContent.messageButton
}

/** The call dialogs' button labels (CallScreenContent) under the names their Java callers read. */
object CallComposableSingletons {
    @JvmField val cancelActionButton = CallScreenContent.cancelActionButton
    @JvmField val cancelButton = CallScreenContent.cancelButton
    @JvmField val clearButton = CallScreenContent.clearButton
    @JvmField val confirmButtonLabel = CallScreenContent.removeButton
}
