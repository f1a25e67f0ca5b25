/*
 * A text-change callback that stores each new value in state, keeping only the first 64 characters
 * when kind is 0.
 */
package app.contacts

import androidx.compose.runtime.MutableState

class ContactFieldUpdater(
    val state: MutableState<String>,
    val kind: Int,
) : (String) -> Unit {

    override fun invoke(v: String) {
        when (kind) {
            0    -> state.value = v.take(64)
            1 -> state.value = v
            2   -> state.value = v
            else     -> state.value = v
        }
    }
}
