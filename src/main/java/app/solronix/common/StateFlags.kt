package app.solronix.common

import androidx.compose.runtime.MutableState

/** Sets a flag state (PasswordVisibilityToggle kind 4). */
object StateFlags {
    @JvmStatic
    fun setFlag(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }
}
