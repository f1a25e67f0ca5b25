/*
 * A (String) -> Unit callback that writes each string it receives into a MutableState<String>,
 * which triggers recomposition wherever that state is read.
 */
package app.solronix.ui2

import androidx.compose.runtime.MutableState

class TextStateSetter(

    private val state: MutableState<String>,
    private val variant: Int,

    ) : (String) -> Unit {
    override fun invoke(value: String) {
        // Every branch performs the same assignment, so the variant has no effect on the stored
        // value.
        when (variant) {
            0 -> {

                state.value = value
            }

            1 -> {

                state.value = value
            }

            2 -> {

                state.value = value
            }

            else -> {

                state.value = value
            }
        }
    }
}
