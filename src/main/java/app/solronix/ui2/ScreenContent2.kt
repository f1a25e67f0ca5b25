/*
 * Wraps ScreenContentBody in a card tinted with the theme's error container color, passing title,
 * click handler and state through unchanged.
 */
package app.solronix.ui2

import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope

@Suppress("FunctionName")
@Composable
internal fun LazyItemScope.ScreenContent2(
    title: String,
    onClick: () -> Unit,
    uiState: DailyUiState
) {
    // Only the container color is overridden; the other card colors keep their defaults.
    Card(
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.errorContainer),
    ) {
        ScreenContentBody(
            title = title,
            onClick = onClick,
            uiState = uiState
        )
    }
}
