/*
 * Function object that resets the given SendCoinsViewModel's state when invoked.
 */
package app.wallet.address

class ViewModelRefAction(private val receiver: SendCoinsViewModel) : () -> Unit {
    override fun invoke() {
        receiver.resetState()
    }
}
