package app.settings

import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.solronix.ui.Divider
import app.solronix.ui.Label
import app.solronix.ui.SettingsListItem
import app.ui.window.Dimens
import java.util.Locale
import androidx.compose.material.icons.filled.NotificationsActive

// Settings rows; callers reach them as SettingsComponents.x.
object SettingsComponents {

/**
 * Builds a settings group with title and content.
 *
 * @param title the group title
 * @param content the group content
 */
@JvmStatic
@Composable
fun settingsGroup(
    title: String,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Locale.ROOT keeps the uppercased title the same whatever the device locale, for example a
    // Turkish "i".
    Label(title.uppercase(Locale.ROOT))
    // Content gets its own Column, so its ColumnScope receiver is this column.
    Column {
        content()
    }
}

/**
 * Builds a settings row with switch control.
 *
 * @param title the row title
 * @param checked the switch state
 * @param onCheckedChange the change handler
 * @param subtitle optional subtitle
 * @param icon optional icon
 * @param enabled not applied; the switch always stays enabled
 */
@JvmStatic
@Composable
fun switchRow(
    title: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    subtitle: String? = null,
    icon: ImageVector? = null,
    enabled: Boolean = true,
) {
    // A tap on the row sends the negated current value through the same handler as the switch, so
    // both paths report the new state.
    SettingsListItem(
        title = title,
        subtitle = subtitle,
        icon = icon,
        tint = MaterialTheme.colorScheme.onSurfaceVariant,
        onClick = { onCheckedChange(!checked) },
        trailing = {
            Switch(
                checked = checked,
                onCheckedChange = onCheckedChange,
                enabled = true,
            )
        },
    )
    // Every row ends with a divider, including the last one in a group.
    Divider()
}

/**
 * Builds an action row with clickable item.
 *
 * @param title the action title
 * @param subtitle the subtitle
 * @param icon optional icon
 * @param onClick the click handler
 */
@JvmStatic
@Composable
fun actionRow(
    title: String,
    subtitle: String,
    icon: ImageVector? = null,
    onClick: () -> Unit,
) {
    SettingsListItem(
        title = title,
        subtitle = subtitle,
        icon = icon,
        tint = MaterialTheme.colorScheme.primary,
        onClick = onClick,
    )
    Divider()
}

/**
 * Builds a choice row for single selection; a click opens a dialog listing the options.
 *
 * @param title the choice title
 * @param options the available choices
 * @param selected the currently selected choice
 * @param onSelect the selection handler
 * @param icon optional icon
 * @param enabled not applied to the row
 */
@JvmStatic
@Composable
fun choiceRow(
    title: String,
    options: List<String>,
    selected: String,
    onSelect: (String) -> Unit,
    icon: ImageVector? = null,
    enabled: Boolean = true,
) {
    // With remember, the open flag survives recomposition but resets when this row leaves
    // composition.
    val showDialog = remember { mutableStateOf(false) }
    if (showDialog.value) {
        AlertDialog(
            onDismissRequest = { showDialog.value = false },
            confirmButton = {
                TextButton(onClick = { showDialog.value = false }) {
                    // The only button closes the dialog without changing anything. A choice is
                    // made by tapping an option row.
                    Text("Cancel")
                }
            },
            title = { Text(title) },
            text = {
                Column {
                    options.forEach { option ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    // The radio marks follow the passed-in selected value, so the
                                    // mark moves only after the caller recomposes with the new
                                    // value.
                                    onSelect(option)
                                    showDialog.value = false
                                },
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // With onClick null the radio only displays state. Taps go to the
                            // row's clickable, which covers the full width.
                            RadioButton(
                                selected = option == selected,
                                onClick = null,
                            )
                            Text(text = option)
                        }
                    }
                }
            },
        )
    }
    SettingsListItem(
        title = title,
        subtitle = selected,
        icon = icon,
        tint = MaterialTheme.colorScheme.onSurfaceVariant,
        onClick = { showDialog.value = true },
    )
    Divider()
}

/**
 * Builds an information row with label-value pair; a click shows the value in a dialog.
 *
 * @param label the label text
 * @param value the value text
 */
@Composable
fun infoRow(
    label: String,
    value: String,
) {
    // The open flag is kept across recomposition only while this row stays composed.
    val showDialog = remember { mutableStateOf(false) }
    if (showDialog.value) {
        AlertDialog(
            onDismissRequest = { showDialog.value = false },
            // The title and the Got it that closes the dialog (TitleTextContent kinds 0 and 1).
            confirmButton = { app.solronix.ui.TitleTextContent(showDialog, 1).invoke(currentComposer, 0) },
            title = { app.solronix.ui.TitleTextContent(label, 0).invoke(currentComposer, 0) },
            text = { Text(value) },
        )
    }
    // The trailing arrow signals that a tap opens the full value in a dialog.
    SettingsListItem(
        title = label,
        subtitle = value,
        icon = Icons.Filled.Schedule,
        tint = MaterialTheme.colorScheme.onSurfaceVariant,
        trailing = {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = null,
            )
        },
        onClick = { showDialog.value = true },
    )
    Divider()
}

/** infoRow as its restart lambda (CheckInLambda kind 1) calls it, the composer handed in. */
@JvmStatic
@JvmName("infoRowIn")
fun infoRow(label: String, value: String, composer: Composer, changed: Int) =
    app.solronix.friends.composeIn(composer) { infoRow(label, value) }

/**
 * Builds a description row with icon.
 *
 * @param title the description title
 * @param description the description text
 * @param icon optional icon
 */
@JvmStatic
@Composable
fun descriptionRow(
    title: String,
    description: String,
    icon: ImageVector? = null,
) {
    SettingsListItem(
        title = title,
        subtitle = description,
        icon = icon ?: Icons.Filled.Info,
        tint = MaterialTheme.colorScheme.onSurfaceVariant,
    )
    Divider()
}

/**
 * Builds a caption text block.
 *
 * @param text the caption text
 */
@JvmStatic
@Composable
fun caption(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(horizontal = Dimens.paddingHorizontal, vertical = Dimens.paddingVertical),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodySmall,
    )
}

/**
 * Builds a highlight banner for important messages.
 *
 * @param message the banner message
 * @param color the banner color
 */
@Composable
fun highlightBanner(
    message: String,
    color: Color = MaterialTheme.colorScheme.primary,
) {
    // The background is the same color at 10% alpha and the text is full strength, so one color
    // argument tints the whole banner.
    Surface(
        modifier = Modifier.fillMaxWidth()
            .padding(horizontal = Dimens.paddingHorizontal, vertical = Dimens.paddingVertical),
        shape = RoundedCornerShape(Dimens.cornerRadius),
        color = color.copy(alpha = 0.1f),
    ) {
        Text(
            text = message,
            color = color,
        )
    }
}

/** highlightBanner as TimeoutBannerContent calls it from Java: the colour as a packed long, with the composer. */
@JvmStatic
fun highlightBanner(message: String, color: Long, composer: Composer, changed: Int) =
    (@Composable { highlightBanner(message, Color(color.toULong())) } as (Composer, Int) -> Unit)(composer, 0)

/**
 * Builds a beta opt-in section.
 *
 * @param title the feature title
 * @param checked the current state
 * @param onCheckedChange the change handler
 */
@JvmStatic
@Composable
fun betaOptInSection(
    title: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    settingsGroup("EARLY ACCESS") {
        // Nothing is stored here. The subtitle only reflects checked, and keeping the choice is
        // left to onCheckedChange.
        switchRow(
            title = title,
            checked = checked,
            onCheckedChange = onCheckedChange,
            subtitle = if (checked) {
                "Saved on this device. This screen will show an update when it launches."
            } else {
                "Save your interest on this device."
            },
            icon = Icons.Filled.NotificationsActive,
        )
    }
}
}
