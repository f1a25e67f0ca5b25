/*
 * Provides two outlined text inputs built on the Material 3 OutlinedTextField, and both fill the
 * parent's width. TextField is a password field: it remembers a visibility flag, uses it to choose
 * masked or plain rendering, and passes it to a trailing toggle slot. Its Done key hides the
 * keyboard and then calls the caller's callback. OutlinedTextField is a general input whose
 * keyboard type and line limit the caller picks. Both take the theme's medium shape, show an
 * optional leading icon and supporting text, and move focus down on Next.
 */
@file:JvmName("TextFieldKt")

package app.solronix.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation

/**
 * enabled has no default, so every caller must pass it. imeAction defaults to Done, so onDone runs
 * when the user confirms; passing Next moves focus down instead.
 */
@Composable
@JvmName("TextField")
fun TextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    modifier: Modifier = Modifier,
    icon: ImageVector? = null,
    isError: Boolean = false,
    supportingText: String? = null,
    imeAction: ImeAction = ImeAction.Done,
    enabled: Boolean,
    onDone: (() -> Unit)? = null,
) {
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // Whether the password is shown as plain text
    val passwordVisible = remember { mutableStateOf(false) }
    val textFieldModifier = modifier.fillMaxWidth()
    // A null icon or null supporting text gives a null slot, which the field treats as absent. The
    // icon has no content description.
    val iconSlot: (@Composable () -> Unit)? = icon?.let { vec -> @Composable { Icon(imageVector = vec, contentDescription = null) } }
    val supportingSlot: (@Composable () -> Unit)? = supportingText?.let { text -> @Composable { Text(text) } }
    val shape = MaterialTheme.shapes.medium
    // Chosen again on each recomposition: a true flag shows the text as typed, while a false flag
    // replaces each character with a mask.
    val transformation = if (passwordVisible.value) VisualTransformation.None else PasswordVisualTransformation()
    // Toggles between masked and plain text: TextFieldWrapper, its icon (PasswordVisibilityIcon kind 0) naming the action.
    @Suppress("UNCHECKED_CAST")
    val trailingSlot = TextFieldWrapper(passwordVisible, enabled) as @Composable () -> Unit
    androidx.compose.material3.OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = textFieldModifier,
        enabled = enabled,
        label = { Text(label) },
        leadingIcon = iconSlot,
        trailingIcon = trailingSlot,
        supportingText = supportingSlot,
        isError = isError,
        visualTransformation = transformation,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = imeAction),
        keyboardActions = KeyboardActions(
            onDone = {
                keyboardController?.hide()
                onDone?.invoke()
            },
            onNext = { focusManager.moveFocus(FocusDirection.Down) },
        ),
        singleLine = true,
        shape = shape,
    )
}

/**
 * Unlike TextField, enabled defaults to true and imeAction to Next. This version has no visibility
 * toggle and no onDone callback.
 */
@Composable
fun OutlinedTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    modifier: Modifier = Modifier,
    icon: ImageVector? = null,
    isError: Boolean = false,
    supportingText: String? = null,
    singleLine: Boolean = true,
    maxLines: Int = 1,
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Next,
    enabled: Boolean = true,
) {
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val textFieldModifier = modifier.fillMaxWidth()
    val iconSlot: (@Composable () -> Unit)? = icon?.let { vec -> @Composable { Icon(imageVector = vec, contentDescription = null) } }
    val supportingSlot: (@Composable () -> Unit)? = supportingText?.let { text -> @Composable { Text(text) } }
    val shape = MaterialTheme.shapes.medium
    androidx.compose.material3.OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = textFieldModifier,
        enabled = enabled,
        label = { Text(label) },
        leadingIcon = iconSlot,
        supportingText = supportingSlot,
        isError = isError,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction),
        keyboardActions = KeyboardActions(
            onDone = { keyboardController?.hide() },
            onNext = { focusManager.moveFocus(FocusDirection.Down) },
        ),
        singleLine = singleLine && maxLines == 1,
        maxLines = maxLines,
        shape = shape,
    )
}
