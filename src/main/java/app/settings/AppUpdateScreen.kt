/*
 * Draws the app update screen: AppUpdateScreen collects the view model's UI state and renders
 * UpdateSettingsContent inside a ProfileHeader whose back action calls onBack. InfoRow lays out an
 * icon beside a bold label and a muted value. ActionButton wraps PrimaryButton with the screen's
 * horizontal content padding. A second ActionButton takes change flags and a composer ahead of the
 * button arguments, and passes that composer, together with a call to the first ActionButton, to
 * composeIn.
 */
package app.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.solronix.ui.PrimaryButton
import app.solronix.ui.ProfileHeader
import app.ui.window.Dimens

@Composable
fun AppUpdateScreen(
    onBack: () -> Unit,
    viewModel: AppUpdateViewModel = hiltViewModel()
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so in the
    // background the screen keeps showing the last value it received.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    ProfileHeader(title = "App update", onBack = onBack) {
        // The remembered MutableState is one holder kept across recompositions, and apply
        // overwrites its value with the latest state on every pass. UpdateSettingsContent
        // therefore always gets the same object, holding the current state, along with the
        // argument that ProfileHeader passes to its content lambda.
        UpdateSettingsContent(viewModel, context, remember { mutableStateOf(state) }.apply { value = state }, it)
    }
}

@Composable
@JvmName("InfoRow")
fun InfoRow(
    icon: ImageVector,
    label: String,
    value: String,
    tint: Color = MaterialTheme.colorScheme.onSurfaceVariant
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.contentPadding, vertical = Dimens.contentPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The null description makes the icon decorative, so the label and value text describe the
        // row.
        Icon(imageVector = icon, contentDescription = null, tint = tint)
        Spacer(Modifier.width(Dimens.iconSpacing))
        Column(verticalArrangement = Arrangement.spacedBy(Dimens.textSpacing)) {
            Text(
                text = label,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium
            )
            // The value text always uses onSurfaceVariant, so a custom tint only recolours the
            // icon.
            Text(
                text = value,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

@Composable
fun ActionButton(label: String, icon: ImageVector, onClick: () -> Unit) {
    PrimaryButton(
        text = label,
        onClick = onClick,
        modifier = Modifier.padding(horizontal = Dimens.contentPadding),
        icon = icon
    )
}

/** ActionButton as its restart lambda (HeaderTextContent) calls it: the flags and the composer first, [text] last. */
fun ActionButton(changed: Int, composer: androidx.compose.runtime.Composer, icon: ImageVector, onClick: () -> Unit, text: String) =
    app.solronix.friends.composeIn(composer) { ActionButton(text, icon, onClick) }
