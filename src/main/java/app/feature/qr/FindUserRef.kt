/*
 * Dispatches a callback by kind: 0 runs lookup on an AddByCodeViewModel, and any other value
 * resets a SendCoinsViewModel.
 */
package app.feature.qr

import app.wallet.address.SendCoinsViewModel

class FindUserRef(private val receiver: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> (receiver as AddByCodeViewModel).lookup()
            else -> (receiver as SendCoinsViewModel).resetState()
        }
    }
}
