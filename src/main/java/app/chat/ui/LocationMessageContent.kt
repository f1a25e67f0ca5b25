/*
 * Shows a location message as a tappable row inside a lazy list item: a pin icon, the address on
 * one line and the coordinates below it. Tapping the row copies the current address into
 * copiedTextState. The address and coordinates are read from state objects, so the row redraws
 * when they change.
 */
package app.chat.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DoubleState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import java.util.Locale

class LocationMessageContent(
    val addressState: MutableState<String>,
    val copiedTextState: MutableState<String>,
    val latitude: DoubleState,
    val longitude: DoubleState,
) {

    /**
     * Declared as an extension on LazyItemScope, so it can only be called from inside a lazy list
     * item.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        // The remembered click lambda reads addressState.value when it runs, not when it was
        // created, so it copies the latest address even though remember has no keys.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = remember { { copiedTextState.value = addressState.value } })
                .padding(vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val colors = MaterialTheme.colorScheme
            Icon(
                imageVector = Icons.Filled.LocationOn,
                contentDescription = null,
                tint = colors.primary
            )
            Spacer(Modifier.width(12.dp))
            // weight(1f) gives the column the width left after the icon and spacer, so a long
            // address is cut off with an ellipsis. Coordinates use Locale.US and five decimals:
            // 48.8584 and 2.2945 show as "48.85840, 2.29450".
            Column(
                modifier = Modifier.weight(1f)
            ) {
                Text(
                    text = addressState.value,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // Coordinates (muted)
                Text(
                    text = "%.5f, %.5f".format(Locale.US, latitude.doubleValue, longitude.doubleValue),
                    color = colors.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}
