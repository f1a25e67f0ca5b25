package components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Text-only button with a plain label.
@Composable
fun TextButton(text: String, onClick: () -> Unit, enabled: Boolean = true) {
    androidx.compose.material3.TextButton(onClick = onClick, enabled = enabled) { Text(text) }
}
