/*
 * Composes the settings center body as one scrolling Column inside the padding it receives. It
 * shows a caption followed by three titled groups in a fixed order: navigation, layout, then
 * formats. Each group gets the view model, and the navigation and formats groups also get the
 * shared MutableState, so their edits go through those two objects.
 */
package app.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import app.ui.window.Dimens

internal class SettingsScreenContent(
    private val viewModel: SettingsCenterViewModel,
    private val state: MutableState<SettingsCenterState>,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(padding: PaddingValues) {
        // Modifier order matters. The outer padding comes before verticalScroll, so the content
        // scrolls within the inset area. The bottom padding comes after, so it belongs to the
        // scrolled content and lets the last row scroll clear of the screen edge.
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(
                rememberScrollState(),
            ).padding(bottom = Dimens.screenBottomPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Emitted as the Column's first child, so it sits above all the groups.
            caption(
                "These preferences shape the whole GaGa experience, not just Today.",
            )
            settingsGroup(
                "NAVIGATION",
                group = NavigationGroupContent(
                    kind = 0,
                    viewModel = viewModel,
                    settingsState = state,
                ),
            )
            // Unlike the other two groups, this one receives only the view model and not the
            // MutableState.
            settingsGroup(
                "LAYOUT",
                group = LayoutGroupContent(
                    kind = 0,
                    settings = viewModel,
                ),
            )
            settingsGroup(
                "FORMATS",
                group = DateAndCurrencyGroup(viewModel, state),
            )
        }
    }
}
