package app.solronix.components

import androidx.compose.runtime.MutableState

/** The end of an amount dialog's step (AddAmountAction): runs [done] and closes the dialog [open]. */
class CallbackStateAction(private val done: () -> Unit, private val open: MutableState<Boolean>, @Suppress("unused") private val kind: Int) : () -> Unit {
    override fun invoke() {
        done()
        open.value = false
    }
}
