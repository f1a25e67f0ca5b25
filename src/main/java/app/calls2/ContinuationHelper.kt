package app.calls2

import androidx.compose.runtime.MutableState

/** The calls list details dialog's Close (ActiveCallSwitchLambda kind 1 builds it with kind 5): clears the shown call. */
class ContinuationHelper(private val state: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = null
    }
}
