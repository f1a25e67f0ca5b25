package app.solronix.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.i18n.LocalStrings
import app.ui.window.Dimens

/** The daily-life header (the first row of a daily-life tab, SettingsContentLambda kind 0): the Today title. */
@Composable
fun HeaderContent(state: DailyLifeUiState, viewModel: DailyLifeViewModel) =
    Text(LocalStrings.current.navToday, Modifier.padding(Dimens.screenPadding), style = MaterialTheme.typography.headlineSmall)

/** HeaderContent with a hand-passed composer, as SettingsContentLambda calls it. */
@JvmName("headerContentWithComposer")
internal fun HeaderContent(state: DailyLifeUiState, viewModel: DailyLifeViewModel, composer: Composer, changed: Int) =
    composebridge.ComposeBridge.dailyHeader(state, viewModel, composer, changed)
