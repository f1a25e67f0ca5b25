/*
 * Draws one contact as a full-width row: a person icon tinted with the theme's primary colour,
 * then a column with the contact's name in semibold and a smaller secondary line below it. The
 * class keeps its three inputs and draws them when invoked as a composable, so the secondary line
 * is chosen at draw time from the two flags.
 */
package app.chat.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.chat.ui.Contact

/**
 * nameVisible is a state holder, so reading its value inside invoke makes the secondary line
 * recompose when that state changes.
 */
private class ContactNameRow(
    private val contact: Contact,
    private val useContactName: Boolean,
    private val nameVisible: MutableState<Boolean>
) {
@Composable operator fun invoke() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(14.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(Icons.Default.Person, contentDescription = null, modifier = Modifier.size(36.dp), tint = MaterialTheme.colorScheme.primary)
        // weight(1f) gives the text column whatever width is left after the 36 dp icon and the 12
        // dp gap.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = contact.name, fontWeight = FontWeight.SemiBold)
            // The phone shows only when both flags hold, and a null phone then gives an empty
            // line, not the fallback text. When useContactName is false, the fallback shows
            // whatever nameVisible is.
            val role = if (useContactName && nameVisible.value) contact.phone.orEmpty() else "Contact name only"
            Text(text = role, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        }
    }
}
}

/** The row as SendCardDialog draws it, with the phone shown while [nameVisible] holds. */
@Composable
internal fun ContactNameRow(contact: Contact, useContactName: Boolean, nameVisible: Boolean) =
    ContactNameRow(contact, useContactName, androidx.compose.runtime.mutableStateOf(nameVisible))()
