package call

import androidx.compose.runtime.MutableState

/** The share sheet's money-tools toggle (ShareSheetContent, kind 2): shows or hides the section. */
class CallUiAction2(private val state: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = !state.value
    }
}
