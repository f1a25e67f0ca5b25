/*
 * Semantics block that sets the accessibility description of a live-location item: while live it
 * includes formatDuration(startTime), otherwise it reports that sharing has ended.
 */
package app.chat.ui

import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

private class LiveLocationSemantics(private val isLive: Boolean, private val startTime: Long) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = if (isLive) "Live location, updates for ${formatDuration(startTime)}" else "Live location ended"
    }
}
