package app.solronix.common

import androidx.compose.runtime.MutableState

/** Hides what its flag shows: the rename dialog's Cancel (ToggleGatedContent builds kind 4). */
class ShowFlagAction(private val flag: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() = StateFlags.setFlag(flag, false)
}
