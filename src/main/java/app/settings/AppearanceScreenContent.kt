/*
 * Builds a scrolling settings page with a radio list for every ThemeMode entry, a radio list for
 * every ChatBackground entry and a closing note about where the wallpaper applies. Each entry is
 * marked selected when it equals the matching field of settingsState.value. Reading that value
 * during composition makes both lists recompose whenever the state object is replaced. Clicks are
 * handed to callback objects built from viewModel and the entry. This composable never assigns
 * settingsState itself.
 */
package app.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.calls2.ActionCallback
import app.calls2.DeferredAction
import app.profile.ui.ActionLambda
import app.preferences.ChatBackground
import app.preferences.ThemeMode
import app.solronix.ui.Divider
import app.solronix.ui.Label
import app.handlers.SelectionAction
import app.ui.window.Dimens

/**
 * Appearance settings: a theme selector and a chat-wallpaper selector with a
 * color swatch for each wallpaper.
 */
@Composable
fun AppearanceScreenContent(
    viewModel: SettingsViewModel,
    settingsState: MutableState<SettingsUiState>,
    padding: PaddingValues,
) {
    // rememberScrollState keeps the scroll offset across recompositions, so picking an option does
    // not jump the page back to the top. The caller's padding is applied before scrolling, so the
    // content stays inside the insets the caller passes.
    Column(
        modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Label("THEME")
        // One row per ThemeMode entry, in declaration order. A new entry shows up here
        // automatically, but it also needs a branch in both when expressions below, because they
        // are used as values and must stay exhaustive.
        ThemeMode.entries.forEach { mode ->
            val selected = settingsState.value.themeMode == mode
            // The row and its radio button get separate callback objects of different types. Both
            // are remembered keyed on viewModel and mode, so they are built once per entry and
            // rebuilt only if the view model instance or entry changes.
            val onThemeClick = remember(viewModel, mode) {
                ActionLambda(6, viewModel, mode)
            }
            val onRadioClick = remember(viewModel, mode) {
                ActionCallback(5, viewModel, mode)
            }
            // selectable turns the whole row into one tap target with selected semantics, so
            // tapping the label text reaches onThemeClick just as tapping the radio reaches
            // onRadioClick.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .selectable(selected = selected, onClick = onThemeClick)
                    .padding(horizontal = Dimens.spaceLarge, vertical = Dimens.spaceMedium),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(selected = selected, onClick = onRadioClick)
                Spacer(Modifier.width(Dimens.spaceSmall))
                // weight(1f) gives the title and description column all the width left after the
                // radio button and spacer, so long descriptions wrap instead of pushing past the
                // row.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = when (mode) {
                            ThemeMode.SYSTEM -> "System default"
                            ThemeMode.LIGHT -> "Light"
                            ThemeMode.DARK -> "Dark"
                        },
                        style = MaterialTheme.typography.bodyLarge,
                    )
                    Text(
                        text = when (mode) {
                            ThemeMode.SYSTEM -> "Match your device's light or dark setting"
                            ThemeMode.LIGHT -> "Always use the light theme"
                            ThemeMode.DARK -> "Always use the dark theme"
                        },
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }

        Divider()
        Label("CHAT WALLPAPER")
        // Same pattern as the theme list, but over ChatBackground entries compared with
        // chatBackground. The row and radio callbacks are again two distinct objects, remembered
        // per viewModel and wallpaper.
        ChatBackground.entries.forEach { wallpaper ->
            val selected = settingsState.value.chatBackground == wallpaper
            val onWallpaperClick = remember(viewModel, wallpaper) {
                DeferredAction(5, viewModel, wallpaper)
            }
            val onRadioClick = remember(viewModel, wallpaper) {
                SelectionAction(7, viewModel, wallpaper)
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .selectable(selected = selected, onClick = onWallpaperClick)
                    .padding(horizontal = Dimens.spaceLarge, vertical = Dimens.spaceMedium),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(selected = selected, onClick = onRadioClick)
                Spacer(Modifier.width(Dimens.spaceSmall))
                Text(
                    text = wallpaper.label,
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.bodyLarge,
                )
                // Wallpapers without a color fall back to the surface variant swatch.
                val swatchColor = wallpaper.color?.let { Color(it.toInt()) }
                    ?: MaterialTheme.colorScheme.surfaceVariant
                // Fixed-size circular swatch. swatchColor comes from Color(Int), which reads the
                // wallpaper's value as packed ARGB. The thin outlineVariant border keeps the
                // circle's edge visible when its fill is close to the surrounding background, as
                // the surfaceVariant fallback can be.
                Box(
                    modifier = Modifier
                        .size(Dimens.swatchSize)
                        .clip(CircleShape)
                        .background(swatchColor)
                        .border(1.dp, MaterialTheme.colorScheme.outlineVariant, CircleShape),
                )
            }
        }

        Divider()
        Text(
            text = "The wallpaper applies to all chats. You can also change it from the menu inside any chat.",
            modifier = Modifier.padding(Dimens.spaceLarge),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )

        // Trailing space, so the final note is not flush with the bottom edge when the page is
        // scrolled to the end.
        Spacer(Modifier.height(Dimens.spaceExtraLarge))
    }
}
