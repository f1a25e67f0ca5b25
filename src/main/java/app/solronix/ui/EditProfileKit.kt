package app.solronix.ui

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp

/** The avatar picker as the edit-profile form calls it: [avatarUrl] drawn for [username]. */
@Composable
fun ImagePicker(avatarUrl: String?, username: String, onImageSelected: (Uri) -> Unit, size: Dp, isLoading: Boolean) =
    ImagePicker(name = avatarUrl, subtitle = username, onImagePicked = onImageSelected, size = size, isLoading = isLoading)

/** A plain (not masked) form field as the edit-profile form calls it. */
@Composable
fun TextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    leadingIcon: ImageVector? = null,
    isError: Boolean = false,
    supportingText: String? = null,
    singleLine: Boolean = true,
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction,
) = OutlinedTextField(value, onValueChange, label, icon = leadingIcon, isError = isError, supportingText = supportingText,
    singleLine = singleLine, maxLines = if (singleLine) 1 else 5, keyboardType = keyboardType, imeAction = imeAction)
