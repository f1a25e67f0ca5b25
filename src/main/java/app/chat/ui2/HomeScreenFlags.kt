package app.chat.ui2

import androidx.compose.runtime.MutableState

/** The home screen's state setters, under the class name its Java callers use. */
object HomeScreen {
    @JvmStatic
    fun setFlagState(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }
}
