/*
 * Renders the app lock settings page as one scrolling column: an app lock switch, a
 * change-password row, an active-sessions row and a closing note. All state arrives through the
 * constructor and is owned by the caller. The switch reads appLockEnabled but writes only through
 * the view model, so it flips only once that state is updated elsewhere. The two rows simply raise
 * MutableState flags the caller holds. When supported is false, the switch is disabled and tapping
 * the row opens the system security settings instead.
 */
package app.settings

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.solronix.ui.Divider
import app.solronix.ui.Setting_item
import app.ui.window.Dimens
import ui.icons.lockIcon

/**
 * The two Boolean flags are set to true here and never cleared, so resetting them is left to
 * whoever observes them.
 */
internal class AppLockContent(
    private val supported: Boolean,
    private val context: Context,
    private val viewModel: SettingsViewModel,
    private val appLockEnabled: MutableState<Boolean?>,
    private val changePasswordOpen: MutableState<Boolean>,
    private val activeSessionsOpen: MutableState<Boolean>,
) {
    /**
     * The content is drawn by calling the instance like a function, with the caller's scaffold
     * padding applied before scrolling.
     */
    @Composable
    operator fun invoke(padding: PaddingValues) {
        Column(modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState())) {
            // The switch compares the value with true, so a null appLockEnabled (not yet known)
            // shows as off.
            Setting_item(
                t = "App lock",
                s = if (supported) "Require device unlock to open GaGa Chat" else "Set a device PIN, pattern or password first",
                ic = lockIcon(),
                trailing = {
                    Switch(
                        checked = appLockEnabled.value == true,
                        onCheckedChange = { enabled -> viewModel.setAppLockEnabled(enabled) },
                        enabled = supported
                    )
                },
                onClick = {
                    // Without a device credential, send the user to the system security settings.
                    if (!supported) {
                        // Without FLAG_ACTIVITY_NEW_TASK, starting an activity from a Context that
                        // is not an Activity throws, so the flag lets any context be passed in.
                        context.startActivity(
                            Intent(Settings.ACTION_SECURITY_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                    }
                }
            )
            Divider()
            Setting_item(t = "Change password", s = "Verify your current password before changing it", onClick = { changePasswordOpen.value = true })
            // loadSessions is called before the flag is raised, so the fetch starts as the
            // sessions view opens.
            Setting_item(
                t = "Active sessions",
                s = "Review devices and sign out other sessions",
                onClick = {
                    viewModel.loadSessions()
                    activeSessionsOpen.value = true
                }
            )
            // The note is not clickable and sits below the rows, inside the same padded scroll
            // area.
            Text(
                "App lock protects access on this device. It does not revoke other sessions. Network encryption does not guarantee end-to-end encryption.",
                modifier = Modifier.padding(Dimens.contentPadding),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
