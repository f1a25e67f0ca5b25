package app.profile.ui

/**
 * Submit callback bound to an [ExternalWalletViewModel].
 */
class SubmitFunctionReference(
    val receiver: Any,
) : Function0<Unit> {
    /**
     * Throws ClassCastException unless receiver is an ExternalWalletViewModel.
     */
    override operator fun invoke() {
        (receiver as ExternalWalletViewModel).submit()
    }
}
