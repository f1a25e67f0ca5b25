/*
 * Renders the body of the Emergency SOS card: a header row with a warning icon, one explanatory
 * line and a full-width button. The card sends nothing itself. Pressing the button only sets the
 * shared sosSent flag to true, and the caller owns both states and acts on that flag. The button
 * is disabled while the shared SafeUiState reports isSending.
 */
package app.solronix.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** Content of the Emergency SOS card. */
class EmergencySosCard(
    private val uiState: MutableState<SafeUiState>,
    private val sosSent: MutableState<Boolean>
) {
    /**
     * Because uiState.value is read during composition, the card recomposes when uiState changes,
     * which updates the button's enabled state.
     */
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // ── Emergency SOS ─────────────────────────────────────────────────
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The null contentDescription marks the icon as decorative, so screen readers announce
            // only the title text beside it.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier,
                content = {
                    Icon(
                        imageVector = Icons.Filled.Warning,
                        contentDescription = null
                    )
                    Spacer(Modifier.width(8.dp))
                    Text(
                        "Emergency SOS",
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleMedium
                    )
                }
            )
            Text(
                text = "Alerts your safety contacts immediately and records an SOS entry in Haven Vault.",
                style = MaterialTheme.typography.bodyMedium
            )

            // The remembered click lambda keeps one instance across recompositions. It captures
            // the sosSent state object rather than its current value, so each tap writes to the
            // caller's state. The button label comes from SafetyScreens.sosButtonContent.
            Button(
                onClick = remember { { sosSent.value = true } },
                modifier = Modifier.fillMaxWidth(),
                enabled = !uiState.value.isSending,
                content = SafetyScreens.sosButtonContent
            )
        }
    }
}
