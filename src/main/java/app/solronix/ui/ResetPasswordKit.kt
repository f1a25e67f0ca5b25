package app.solronix.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.input.ImeAction

// Bridges under the names and parameters the reset-password and add-by-code screens call.
@Composable
fun Button(
    text: String,
    onClick: () -> Unit,
    isLoading: Boolean = false,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    icon: ImageVector? = null,
) = PrimaryButton(text, onClick, modifier, enabled, isLoading, icon)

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
