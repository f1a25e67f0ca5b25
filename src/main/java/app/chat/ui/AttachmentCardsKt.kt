/*
 * Renders a chat message card for a shared live location, with a map preview, a status line
 * showing the remaining sharing time, and action buttons. A produceState loop refreshes the
 * current time every second, so the countdown and the active/ended state recompose on their own.
 * The remaining time is the message's expiry minus now, clamped at zero. Opening the map fires a
 * geo: view intent only when isValidCoordinate accepts the coordinates. The Stop button hands the
 * message back to the caller's onClick.
 */
@file:JvmMultifileClass
@file:JvmName("MessageContentKt")

package app.chat.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.solronix.core.model.Message
import kotlinx.coroutines.delay
import app.ui.window.Dimens
/* ─────────────────── Live location ─────────────────── */

@Composable
@JvmName("liveLocationContent")
fun liveLocationContent(message: Message, tint: Color, onClick: (Message) -> Unit) {
    val context = LocalContext.current
    val lat = message.latitude
    val lng = message.longitude
    val hasCoords = isValidCoordinate(lat, lng)
    // A missing expiry becomes 0, which makes remaining zero from the first frame, so the card
    // renders its ended state.
    val endTime = message.liveExpiresAt ?: 0L
    // Ticks once per second so the remaining sharing time stays current.
    val currentTime by produceState(initialValue = System.currentTimeMillis(), key1 = message.id) {
        // The loop runs until the composable leaves composition or message.id changes, which
        // cancels this producer and starts a new one.
        while (true) {
            value = System.currentTimeMillis()
            delay(1_000)
        }
    }
    // Example: with the expiry 90,000 ms ahead, remaining is 90,000 and active is true. Once now
    // passes the expiry, the difference turns negative and is clamped to 0, which flips active to
    // false.
    val remaining = (endTime - currentTime).coerceAtLeast(0L)
    val active = remaining > 0L
    val openMap = {
        if (hasCoords) {
            // The coordinates appear both as the position and in the q query of the geo URI. The
            // string is only built after the hasCoords check.
            val geo = "geo:$lat,$lng?q=$lat,$lng"
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(geo)))
        }
    }
    Column(
        modifier = Modifier
            .width(224.dp)
            .clip(RoundedCornerShape(14.dp))
            .background(MaterialTheme.colorScheme.surfaceVariant, RectangleShape)
            .semantics {
                // Gives the whole card one spoken summary that follows the same active test as the
                // visible text.
                contentDescription = if (active) "Live location, ${formatDuration(remaining)} left" else "Live location ended"
            },
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(96.dp)
                .clickable(enabled = hasCoords, onClick = openMap)
                .semantics { contentDescription = if (hasCoords) "Map preview" else "Location unavailable" },
        ) {
            if (hasCoords) {
                // The non-null assertions rely on isValidCoordinate having returned true for these
                // same lat and lng values.
                LocationMap(latitude = lat!!, longitude = lng!!, zoom = 16, null, modifier = Modifier.fillMaxSize())
            } else {
                Text("Location unavailable", modifier = Modifier.padding(12.dp))
            }
        }
        Row(
            Modifier.fillMaxWidth().padding(horizontal = Dimens.horizontalPadding, vertical = Dimens.smallSpacing),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                Icons.Filled.LocationOn,
                contentDescription = null,
                modifier = Modifier.size(Dimens.iconSize),
                tint = if (active) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant,
            )
            Spacer(Modifier.width(Dimens.smallSpacing))
            // The weight lets the text column take the row width left over after the icon and
            // spacer.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    if (active) "Live location" else "Live location ended",
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.bodyMedium,
                )
                Text(
                    if (active) "Updates for ${formatDuration(remaining)}" else "Sharing stopped",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
        Row(
            Modifier.fillMaxWidth().padding(start = Dimens.cardPadding, end = Dimens.cardPadding, bottom = Dimens.cardPadding),
            verticalAlignment = Alignment.Top,
        ) {
            // When both buttons show, they split the row evenly. After sharing ends, Open map is
            // alone and fills the row.
            Button(onClick = openMap, modifier = Modifier.weight(1f), enabled = hasCoords) { Text("Open map") }
            // Stop only appears while sharing is active. What stopping does is left to the
            // caller's onClick, which receives this message.
            if (active) Button(onClick = { onClick(message) }, modifier = Modifier.weight(1f)) { Text("Stop") }
        }
    }
}
