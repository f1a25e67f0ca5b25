package app.chat.ui

import androidx.compose.runtime.MutableState
class TextStateSetter(private val state: MutableState<String>, private val mode: Int) : Function1<String, Unit> {
    public override operator fun invoke(text: String) {
        // Modes 0 and 1 store the text unchanged. Any other mode stores (// text).take(100).
        when (mode) {
            0 -> state.value = text
            1 -> {
                app.solronix.ui2.MarketplaceScreen.initialFlags
                state.value = text
            }
            else -> state.value = (text).take(100)
        }
    }
}
