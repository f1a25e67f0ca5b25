/*
 * Renders an error panel in a column: a fixed semi-bold heading, the given message in the theme's
 * small body style, and a button that calls onRetry when tapped.
 */
package app.solronix.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

class ErrorStateContent(
    val message: String,
    val onRetry: () -> Unit
) {

    @Composable
    operator fun ColumnScope.invoke() {
        // The panel nests its own padded Column inside the caller's ColumnScope, so the 14dp
        // padding wraps only these three items.
        Column(Modifier.padding(14.dp)) {
            Text("Couldn't load your records", fontWeight = FontWeight.SemiBold)
            val messageStyle = MaterialTheme.typography.bodySmall
            Text(
                text = message,
                style = messageStyle
            )
            Button(
                onClick = onRetry,
                content = TodayComposableSingletonsKt.retryLambda
            )
        }
    }
}
