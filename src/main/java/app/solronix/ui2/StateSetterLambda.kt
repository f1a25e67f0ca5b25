/*
 * Writes each received string into the held state. Every kind performs the same assignment.
 */
package app.solronix.ui2

import androidx.compose.runtime.MutableState

class StateSetterLambda(
    private val state: MutableState<String>,
    private val kind: Int,
) : (String) -> Unit {
    override fun invoke(value: String) {
        when (kind) {
            0 -> state.value = value
            else -> state.value = value
        }
    }
}
