/*
 * Lets submit be passed wherever a no-argument function is expected.
 */
package register

/** Delegates to RegisterViewModel.submit(). */
internal class SubmitRegistrationAction(private val receiver: RegisterViewModel) :
        () -> Unit {
    override fun invoke() {
        receiver.submit()
    }
}
