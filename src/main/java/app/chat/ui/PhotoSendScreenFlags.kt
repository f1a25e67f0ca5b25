package app.chat.ui

import androidx.compose.runtime.MutableState

/** The photo send screen's flag reader, under the class name its Java callers use (PhotoSendScreen.kt's own is private to that file). */
object PhotoSendScreen {
    @JvmStatic
    fun readFlag(flags: MutableState<Boolean>): Boolean = flags.value
}
