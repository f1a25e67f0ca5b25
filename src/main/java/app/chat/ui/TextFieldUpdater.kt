/*
 * Writes new text into a string state, cut to a length picked by fieldKind: 160, 1000, 1200 or 80
 * characters. Kinds 3 and 5, and any other value, leave the text uncut.
 */
package app.chat.ui

import androidx.compose.runtime.MutableState

private class TextFieldUpdater(
    private val fieldState: MutableState<String>,
    private val fieldKind: Int
) : (String) -> Unit  {
override fun invoke(newValue: String) {
    when (fieldKind) {
        0 -> fieldState.value = newValue.take(160)
        1 -> fieldState.value = newValue.take(1000)
        2 -> fieldState.value = newValue.take(1200)
        3 -> fieldState.value = newValue
        4 -> fieldState.value = newValue.take(80)
        5 -> fieldState.value = newValue
        else -> fieldState.value = newValue
    }
}
}
