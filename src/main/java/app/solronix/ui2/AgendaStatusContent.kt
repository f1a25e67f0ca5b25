/*
 * Turns a DailyUiState into a two-line status message: a bold headline over a muted hint, stacked
 * with 6 dp spacing inside 18 dp padding.
 */
package app.solronix.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

class AgendaStatusContent(
    private val agenda: DailyUiState,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(modifier = Modifier.padding(18.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            // Loading wins over error here, so with loading true and an error set the headline
            // still reads as loading.
            Text(
                (if (agenda.loading) {
                    "Loading your agenda\u2026"
                } else {
                    if (agenda.error != null) {
                        "Your agenda is unavailable"
                    } else {
                        "Nothing due today"
                    }
                }), fontWeight = FontWeight.SemiBold
            )
            // Only the settled, error-free case offers planning; loading and error share the
            // waiting text, e.g. loading false with an error set shows the loading-succeeds line.
            Text(
                (if ((!agenda.loading) && agenda.error == null) {
                    "Add a task or reminder above to plan your day."
                } else {
                    "Your records will appear after loading succeeds."
                }),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}
