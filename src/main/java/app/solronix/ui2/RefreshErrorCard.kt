/*
 * Shows a refresh-failure title, the given message and a retry button inside a padded column.
 */
package app.solronix.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
fun ColumnScope.RefreshErrorCard(
    message: String,
    onRetry: () -> Unit,
    uiState: DailyUiState,
) {
  Column(modifier = Modifier.padding(16.dp)) {
    Text(text = "Couldn't refresh your day", fontWeight = FontWeight.SemiBold)
    Text(text = message, style = MaterialTheme.typography.bodyMedium)
    // Retry is disabled while the state is busy or loading, so taps have no effect until both
    // flags are false.
    Button(
        onClick = onRetry,
        enabled = !uiState.busy && !uiState.loading,
        content = ListScreenLambdas.retryButtonContent,
    )
  }
}
