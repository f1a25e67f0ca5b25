package app.solronix.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.input.ImeAction

// Bridges under the names and parameters the reset-password screen calls.
@Composable
fun Button(text: String, onClick: () -> Unit, isLoading: Boolean) = PrimaryButton(text, onClick, loading = isLoading)

// visualTransformation carries the field's leading icon; the field masks itself.
@Composable
fun TextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    visualTransformation: ImageVector?,
    imeAction: ImeAction,
    enabled: Boolean,
) = TextField(value, onValueChange, label, icon = visualTransformation, imeAction = imeAction, enabled = enabled)
