package app.solronix.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.i18n.LocalStrings

/** The daily-life header (the first row of a daily-life tab, SettingsContentLambda kind 0): the Today title, drawn by the first-commit ChatTitleContent. */
@Composable
fun HeaderContent(state: DailyLifeUiState, viewModel: DailyLifeViewModel) {
    app.settings.ChatTitleContent(LocalStrings.current).invoke(currentComposer, 0)
}

/** HeaderContent with a hand-passed composer, as SettingsContentLambda calls it. */
@JvmName("headerContentWithComposer")
internal fun HeaderContent(state: DailyLifeUiState, viewModel: DailyLifeViewModel, composer: Composer, changed: Int) =
    composebridge.ComposeBridge.dailyHeader(state, viewModel, composer, changed)
