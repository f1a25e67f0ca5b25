package app.calls2

import androidx.compose.runtime.MutableState

/** Stores typed text in its state (StateSetterAction's string kinds, for a MutableState<String>): kind 1 the files search, 2 the place search. */
class StringStateSetter(private val state: MutableState<String>, private val kind: Int) : (String) -> Unit {
    override fun invoke(value: String) {
        state.value = value
    }
}
