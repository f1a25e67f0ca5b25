package register

/**
 * Delegates to RegisterViewModel.submit(), like [SubmitRegistrationAction].
 */
internal class SubmitProfileAction(private val receiver: RegisterViewModel) :
        () -> Unit {
    override fun invoke() {
        // Calls submit on every invocation, and repeated taps are not filtered here.
        receiver.submit()
    }
}
