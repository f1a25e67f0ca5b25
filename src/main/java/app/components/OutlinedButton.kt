/*
 * Material3's OutlinedButton at full width, showing a small spinner in place of its label while
 * loading.
 */
package app.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A full-width outlined button showing [text], or a spinner while [isLoading]. */
@Composable
fun OutlinedButton(text: String, onClick: () -> Unit, enabled: Boolean = true, isLoading: Boolean = false) =
    androidx.compose.material3.OutlinedButton(onClick, Modifier.fillMaxWidth(), enabled = enabled && !isLoading) {
        // Loading also disables the button, so onClick can't fire again while the spinner shows;
        // for example, enabled = true with isLoading = true gives a disabled button.
        if (isLoading) CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp) else Text(text)
    }
