/*
 * Shows an integer as small label text in the theme's on-primary color, centered inside a box that
 * adds no size or modifier of its own.
 */
package app.chat.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun CountText(count: Int) {
    Box(modifier = Modifier, contentAlignment = Alignment.Center) {
        Text(
            text = count.toString(),
            color = MaterialTheme.colorScheme.onPrimary,
            style = MaterialTheme.typography.labelSmall
        )
    }
}
