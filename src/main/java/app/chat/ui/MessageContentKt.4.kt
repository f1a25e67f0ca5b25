package app.chat.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Poll
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.solronix.core.model.Message
import app.ui.window.Dimens as Spacing

@Composable
fun PollResults(message: Message, color: Color, userId: String, onAction: (Message, Int) -> Unit) {
    val opts = message.pollOptions
    val votes = message.votes()
    // Counts every entry in every option's list, so the pct values of all options add up to 1 once
    // at least one vote exists.
    val tot = votes.values.sumOf { it.size }
    // Index of the option the current user voted for, if any
    val mine = message.votes().entries.firstOrNull { userId in it.value }?.key

    Column(
        Modifier.width(260.dp).clip(RoundedCornerShape(14.dp)).background(color.copy(alpha = 0.08f)).padding(Spacing.xl),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Filled.Poll, contentDescription = null, modifier = Modifier.size(18.dp), tint = color)
            Spacer(Modifier.width(Spacing.md))
            Text("Poll", color = color.copy(alpha = 0.7f), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelMedium)
        }
        Spacer(Modifier.height(Spacing.md))

        // A null title renders as empty text, so the spacing below stays the same.
        Text(message.pollQuestion ?: "", color = color, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.bodyLarge)
        Spacer(Modifier.height(Spacing.lg))

        opts.forEachIndexed { i, opt ->
            val cnt = votes[i]?.size ?: 0
            // Guards against dividing by zero before any vote exists. Otherwise pct is this
            // option's share of all votes, so 3 of 12 votes gives 0.25 and the bar fills a quarter
            // of the track.
            val pct = if (tot == 0) 0f else cnt.toFloat() / tot
            // mine is null when the user has not voted, which leaves every option unselected. If
            // userId sits in several lists, only the first match is marked.
            val chosen = mine == i
            // The whole row and the radio button both send the same index, so tapping the already
            // chosen option still calls onAction.
            Column(
                Modifier.fillMaxWidth().padding(vertical = Spacing.xs).clip(RoundedCornerShape(8.dp)).clickable { onAction(message, i) }.padding(horizontal = Spacing.lg, vertical = Spacing.md)
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    RadioButton(selected = chosen, onClick = { onAction(message, i) }, modifier = Modifier.size(22.dp))
                    Spacer(Modifier.width(Spacing.md))
                    Text(opt, modifier = Modifier.weight(1f), color = color, fontWeight = if (chosen) FontWeight.Bold else FontWeight.Medium, style = MaterialTheme.typography.bodyMedium)
                    Text("$cnt", color = color.copy(alpha = 0.7f), style = MaterialTheme.typography.labelMedium)
                }
                Spacer(Modifier.height(Spacing.sm))
                // Vote bar: track with the filled share of votes on top
                Box(Modifier.fillMaxWidth().height(6.dp).clip(RoundedCornerShape(3.dp)).background(color.copy(alpha = 0.15f))) {
                    Box(Modifier.fillMaxWidth(pct).height(6.dp).clip(RoundedCornerShape(3.dp)).background(color.copy(alpha = if (chosen) 0.9f else 0.65f)))
                }
            }
        }

        Spacer(Modifier.height(Spacing.sm))
        // Only a total of exactly 1 uses the singular, so an empty poll reads "0 votes".
        Text("${tot} ${if (tot == 1) "vote" else "votes"}", color = color.copy(alpha = 0.7f), style = MaterialTheme.typography.labelSmall)
    }
}

@Composable
fun ReactionSummary(message: Message, userId: String, onTap: (String) -> Unit) {
    val reactions = message.reactions
    Row(horizontalArrangement = Arrangement.spacedBy(Spacing.sm)) {
        reactions.forEach { (emoji, uids) ->
            val me = uids.contains(userId)
            val scheme = MaterialTheme.colorScheme
            Surface(
                modifier = Modifier.clickable { onTap(emoji) },
                shape = CircleShape,
                color = if (me) scheme.primaryContainer else scheme.surfaceVariant,
                contentColor = if (me) scheme.onPrimaryContainer else scheme.onSurfaceVariant,
            ) {
                Row(
                    Modifier.padding(horizontal = Spacing.lg, vertical = Spacing.xs),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(emoji, style = MaterialTheme.typography.labelMedium)
                    // A reaction with a single user shows just the emoji, with no count.
                    if (uids.size > 1) {
                        Spacer(Modifier.width(Spacing.sm))
                        Text(
                            uids.size.toString(),
                            color = if (me) MaterialTheme.colorScheme.onPrimaryContainer else MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }
                }
            }
        }
    }
}
