/*
 * Renders a card headed by a missed-call icon and title, followed by one clickable row for each
 * missed session, up to three rows. Each row shows the peer's name or a fallback label, plus a
 * missed-call count looked up by peerId. Clicking anywhere on a row hands that session to
 * chatRouteHandler.open.
 */
package app.solronix.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.PhoneMissed
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.solronix.core.model.CallSession
import app.solronix.navigation.ChatRouteHandler

/**
 * Lists at most three missed sessions in the order given. missedCountByPeer is looked up by each
 * session's peerId.
 */
@Composable
internal fun MissedCallsCardContent(
    missedSessions: ArrayList<CallSession>,
    missedCountByPeer: Map<String, Int>,
    chatRouteHandler: ChatRouteHandler,
) {
    val typography = MaterialTheme.typography

    Card {
        Column(
            Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    Icons.AutoMirrored.Filled.PhoneMissed,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.error,
                )
                Spacer(Modifier.width(10.dp))
                Text("Missed calls", fontWeight = FontWeight.SemiBold)
            }
            // An empty list leaves only the header row, and with fewer than three sessions all of
            // them are shown.
            missedSessions.take(3).forEach { sess ->
                val caller = sess.peerName?.takeIf { !it.isBlank() } ?: "GaGa contact"
                // A session whose peerId has no entry counts as 0. It then gets no suffix, the
                // same as a single missed call.
                val missedCount = missedCountByPeer[sess.peerId] ?: 0
                // The count is only appended when more than one call was missed.
                val missedText = if (missedCount > 1) {
                    " · $missedCount missed"
                } else {
                    ""
                }

                // clickable comes before padding, so the tap target includes the 4 dp vertical
                // padding and spans the full width, including the "Open chat" label. For a blank
                // name with a count of 3, the row reads "GaGa contact · 3 missed".
                Row(
                    modifier = Modifier.fillMaxWidth().clickable(onClick = onClick@{
                        chatRouteHandler.open(sess)
                    }).padding(vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f) gives the name all the width left over after the label, which
                    // pushes "Open chat" to the end of the row.
                    Text(caller + missedText, modifier = Modifier.weight(1f))
                    Text(
                        "Open chat",
                        color = MaterialTheme.colorScheme.primary,
                        style = typography.labelMedium,
                    )
                }
            }
        }
    }
}
