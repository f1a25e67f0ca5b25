/*
 * A text-change callback that writes into state, keeping only the first 40 characters when kind is
 * 0.
 */
package app.contacts

import androidx.compose.runtime.MutableState

class ContactUrlUpdater(
    val state: MutableState<String>,
    val kind: Int,
) : (String) -> Unit {

    override fun invoke(v: String) {
        when (kind) {
            0  -> state.value = v.take(40)
            1 -> state.value = v
            else    -> state.value = v
        }
    }
}
