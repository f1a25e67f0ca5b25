package app.solronix.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.ui.window.Dimens

// Filled button; while loading a spinner stands in for the icon and taps are ignored.
@Composable
fun PrimaryButton(
    text: String,
    onClick: () -> Any?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    icon: ImageVector? = null,
) {
    Button(onClick = { onClick() }, modifier = modifier, enabled = enabled && !loading) {
        ButtonLabel(text, loading, icon)
    }
}

/** PrimaryButton as compiled content calls it (groups' CreateButtonContent), the composer handed in; a null modifier is the default. */
fun PrimaryButton(text: String, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
    app.solronix.friends.composeIn(composer) { PrimaryButton(text, onClick, modifier ?: Modifier, enabled) }

// Outlined button for the second action beside a PrimaryButton.
@Composable
fun SecondaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    icon: ImageVector? = null,
) {
    OutlinedButton(onClick = onClick, modifier = modifier, enabled = enabled) {
        ButtonLabel(text, false, icon)
    }
}

@Composable
private fun ButtonLabel(text: String, loading: Boolean, icon: ImageVector?) {
    if (loading) {
        CircularProgressIndicator(Modifier.size(Dimens.iconSize), LocalContentColor.current)
    } else if (icon != null) {
        Icon(icon, null, Modifier.size(Dimens.iconSize))
    }
    if (loading || icon != null) Spacer(Modifier.width(Dimens.iconSpacing))
    Text(text)
}
