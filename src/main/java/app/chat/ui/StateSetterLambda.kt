/*
 * Setter callback that writes into a shared MutableState: kind 0 casts the value to Boolean and
 * any other kind casts it to String, so a value of the wrong type throws before the write.
 */
package app.chat.ui

import androidx.compose.runtime.MutableState

private class StateSetterLambda(private val kind: Int, private val state: MutableState<Any?>) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val z = value as Boolean
                state.value = z
            }
            else -> {
                val s = value as String
                state.value = s
            }
        }
    }
}
