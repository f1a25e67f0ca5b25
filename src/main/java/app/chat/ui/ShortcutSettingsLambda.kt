/*
 * Renders, as a callable composable, either one text button or a group of seven switch rows,
 * chosen by the constructor's kind. The same view model and state fields serve both branches and
 * are cast to the types that branch expects, so the caller must pair each kind with matching
 * objects. Every click or toggle handler is built from the view model and kept with remember,
 * keyed on that view model.
 */
package app.chat.ui

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.chat.presentation.AttachmentBrowserViewModel
import app.settings.PreferenceSetter
import app.settings.PreferenceToggleHandler2
import app.settings.ReminderSettingAction
import app.settings.RoutinePreferenceHandler
import app.settings.SettingsCenterState
import app.settings.SettingsCenterViewModel
import app.settings.SettingsComponents
import app.settings.SettingsSaveAction
import app.settings.TrustSettingToggleListener
import app.settings.WidgetSearchToggleListener

// kind 0: button item of the attachment list; any other kind: the shortcut switches of the settings group.
internal class ShortcutSettingsLambda(
    private val kind: Int,
    private val viewModel: androidx.lifecycle.ViewModel,
    private val state: State<*>
) {
    @Composable
    operator fun invoke(item: Any) {
        // Any kind other than zero takes this branch, including negative values.
        if (kind != 0) {
            // This cast throws ClassCastException for any other view model type. The State cast
            // below is unchecked because of type erasure, so a wrong state type fails only when
            // its value is read.
            val settingsCenterViewModel = viewModel as SettingsCenterViewModel
            val settingsCenterState = state as State<SettingsCenterState>
            // Each row reads its switch value from the current settings state under a "widgets."
            // key. remember keeps one handler per view model across recompositions and builds a
            // new one only when the view model instance changes.
            SettingsComponents.switchRow(
                "Favorite contact shortcut",
                settingsCenterState.value.getToggle("widgets.favoriteContact", false),
                remember(settingsCenterViewModel) { PreferenceSetter(settingsCenterViewModel, 0) }
            )
            SettingsComponents.switchRow(
                "New chat shortcut",
                settingsCenterState.value.getToggle("widgets.newChat", false),
                remember(settingsCenterViewModel) { WidgetSearchToggleListener(settingsCenterViewModel, 0) }
            )
            SettingsComponents.switchRow(
                "Quick expense entry",
                settingsCenterState.value.getToggle("widgets.quickExpense", false),
                remember(settingsCenterViewModel) { SettingsSaveAction(settingsCenterViewModel, 0) }
            )
            SettingsComponents.switchRow(
                "Create reminder shortcut",
                settingsCenterState.value.getToggle("widgets.createReminder", false),
                remember(settingsCenterViewModel) { ReminderSettingAction(settingsCenterViewModel, 0) }
            )
            SettingsComponents.switchRow(
                "Quick SOS shortcut",
                settingsCenterState.value.getToggle("widgets.quickSos", false),
                remember(settingsCenterViewModel) { PreferenceToggleHandler2(settingsCenterViewModel, 1) }
            )
            SettingsComponents.switchRow(
                "Pinned Circle shortcut",
                settingsCenterState.value.getToggle("widgets.pinnedCircle", false),
                remember(settingsCenterViewModel) { RoutinePreferenceHandler(settingsCenterViewModel, 1) }
            )
            // This is the only row that passes true as getToggle's second argument. The other six
            // pass false.
            SettingsComponents.switchRow(
                "Notification quick actions",
                settingsCenterState.value.getToggle("widgets.notificationActions", true),
                remember(settingsCenterViewModel) { TrustSettingToggleListener(settingsCenterViewModel, 1) }
            )
        } else {
            val attachmentBrowserViewModel = viewModel as AttachmentBrowserViewModel
            val buttonDisabledState = state as State<Boolean>
            // The state holds a disabled flag, so it is inverted here: true disables the button
            // and false enables it.
            val enabled = !buttonDisabledState.value
            // The click handler is remembered in the same way, so recomposition does not recreate
            // it while the view model stays the same.
            TextButton(
                onClick = remember(attachmentBrowserViewModel) { ViewModelAction(attachmentBrowserViewModel, 0) },
                enabled = enabled,
                content = VerificationComposables.loadMoreTextButtonInList
            )
        }
    }
}
