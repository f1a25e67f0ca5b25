/*
 * Draws one location search result as a clickable row with a pin icon, the result's name and
 * address (or coordinates), and a trailing action button. Tapping the row runs a handler built
 * from the item and the form's state holders for latitude, longitude, draft flag, name, address
 * and error. The button runs a separate handler built from onClick and the item.
 */
package app.chat.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import shared.VideoFullScreenState
import app.chat.ui.FillFormFromDraft as LocationRowClick

/** Lazy-list row for one location search result. */
class LocationRowContent(
    val items: List<VideoFullScreenState>,
    val latitudeState: MutableDoubleState,
    val longitudeState: MutableDoubleState,
    val draftState: MutableState<Boolean>,
    val nameState: MutableState<String>,
    val addressState: MutableState<String>,
    val errorState: MutableState<String?>,
    val onClick: (String) -> Unit,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index comes from the lazy list and must be within the bounds of items.
        val item = items[index]
        // The handler is rebuilt only when the item or one of the coordinate states changes; the
        // other state holders stay as captured when it was built.
        val onRowClick = remember(latitudeState, item, longitudeState) {
            LocationRowClick(item, latitudeState, longitudeState, draftState, nameState, addressState, errorState)
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = { onRowClick() })
                .padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = Icons.Filled.LocationOn,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = MaterialTheme.colorScheme.primary,
            )
            Spacer(Modifier.width(12.dp))
            // weight(1f) gives the text column the width left after the icon, spacer and button,
            // so long names and addresses are cut off with an ellipsis instead of pushing the
            // button off the row.
            Column(Modifier.weight(1f)) {
                Text(
                    text = item.name,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // Coordinates stand in for a blank address.
                val subtitle = item.address.ifBlank {
                    // String.format uses the default locale: 48.8583701, 2.2944813 becomes
                    // "48.85837, 2.29448", and some locales print commas as decimal separators.
                    String.format("%.5f, %.5f", item.latitude, item.longitude)
                }
                Text(
                    text = subtitle,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            // Keyed on onClick and item, so a recomposed row with a new item or callback gets a
            // matching handler.
            val onSelect = remember(onClick, item) { InvokeWithText(onClick, item) }
            IconButton(onClick = { onSelect() }, content = LocationRowSingletons.actionContent)
        }
    }
}
