package app.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/** Opens the notification preview picker, which shows while [picking] is true (the page passes kind 7). */
internal class NotificationPreviewsAction(private val picking: State<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        (picking as MutableState<Boolean>).value = true
    }
}
