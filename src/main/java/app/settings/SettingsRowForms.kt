package app.settings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.vector.ImageVector

// The settings rows under the parameter names PrivacySettingsGroup calls them by.
@Composable
internal fun switchRow(label: String, description: String?, checked: Boolean, onChange: (Boolean) -> Unit, icon: ImageVector? = null) =
    SettingsComponents.switchRow(label, checked, onChange, description, icon)

@Composable
internal fun actionRow(label: String, description: String, icon: ImageVector? = null, onClick: () -> Unit) =
    SettingsComponents.actionRow(label, description, icon, onClick)

/** The action row as ChatsMessagingContent calls it: click, and a subtitle it may leave out. */
@Composable
internal fun ColumnScope.actionRow(title: String, subtitle: String = "", icon: ImageVector? = null, click: () -> Unit) =
    SettingsComponents.actionRow(title, subtitle, icon, click)

@Composable
internal fun descriptionRow(label: String, description: String) = SettingsComponents.descriptionRow(label, description)

/** The page groups PrivacySettingsContent reaches by the file's name. */
internal object SettingsGroupContent {
    val reportGroup = app.settings.reportGroup
}

/** No search history is kept on the device yet, so there is nothing to remove. */
fun SettingsCenterViewModel.clearSearchHistory() {}

/** The People & Contacts groups by kind: 0 the widget privacy rows, any other the findability rows. */
@Composable
internal fun ColumnScope.SettingsSectionContent2(kind: Int, viewModel: SettingsCenterViewModel, settings: State<SettingsCenterState>) =
    if (kind == 0) PrivacyToggles(viewModel, settings) else PeopleSearchToggles(viewModel, settings)

@Composable
internal fun SettingsToggle(title: String, checked: Boolean, onChange: (Boolean) -> Unit) = SettingsComponents.switchRow(title, checked, onChange)

@Composable
internal fun SettingsChoice(title: String, options: List<String>, selected: String, onSelect: (String) -> Unit) =
    SettingsComponents.choiceRow(title, options, selected, onSelect)

/** A screen state that says whether its top-bar action shows (SettingsGroupContent7's scaffold kind). */
interface ScaffoldActionState { val showAction: Boolean }

/** The top-bar action's icon: a refresh. */
object SettingsScaffoldIcons {
    val actionIcon: @Composable () -> Unit = { Icon(Icons.Filled.Refresh, contentDescription = null) }
}
