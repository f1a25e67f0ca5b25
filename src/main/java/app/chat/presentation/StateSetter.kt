/*
 * Writes a value into a shared state, casting it to Contact when kind is 0 and to String
 * otherwise. A mismatched value makes the cast throw.
 */
package app.chat.presentation

import androidx.compose.runtime.MutableState
import app.chat.ui.Contact

internal class StateSetter(private val state: MutableState<Any?>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> state.value = value as Contact
            else -> state.value = value as String
        }
    }
}
