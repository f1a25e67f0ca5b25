/*
 * Lays out the SOS alerts settings page: a best-effort warning banner above three groups for
 * emergency, location sharing and the safety session. Each group is drawn by a section function
 * given the shared host and state, and only the location-sharing section also gets onDismiss.
 */
package app.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.window.Dimens

@Composable
fun SosAlertsContent(
    padding: PaddingValues,
    host: SettingsCenterViewModel,
    state: State<SettingsCenterState>,
    onDismiss: () -> Unit,
) {
    // The scaffold padding sits outside the scroll, while the bottom padding comes after
    // verticalScroll. That makes it part of the scrolled content, so the last item can scroll
    // clear of the screen edge.
    Column(
        modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState())
            .padding(bottom = Dimens.screenBottomPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        highlightBanner(
            "SOS alerts are best-effort. They are not a guaranteed connection to emergency " +
                "services \u2014 always call your local emergency number when you can.",
        )
        SettingsGroup("EMERGENCY") {
            app.settings.emergencySection(host, state)
        }
        SettingsGroup("LOCATION SHARING") {
            app.settings.locationSharingSection(state, host, onDismiss)
        }
        SettingsGroup("SAFETY SESSION") {
            app.solronix.ui2.settings.settingsScaffoldContent(host, state)
        }
    }
}
