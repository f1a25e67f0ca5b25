/*
 * Shows a scrollable single-choice list of app languages under a localized header, ending with a
 * localized note. The selection is read from the shared UI state's appLanguage and written only
 * through viewModel.selectLanguage. The rows never change the state themselves, so the radio mark
 * moves only after the view model updates that state and the screen recomposes.
 */
package app.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.solronix.ui.Label
import app.solronix.ui.Divider
import app.i18n.GagaStrings
import app.preferences.AppLanguage
import app.ui.window.Dimens

internal class SettingsTabsContent(
    private val headerInfo: GagaStrings,
    private val viewModel: SettingsViewModel,
    private val selectedTabState: MutableState<SettingsUiState>
) {

    @Composable
    operator fun invoke(padding: PaddingValues) {

        // The caller's padding is applied before verticalScroll, so the content scrolls within
        // those insets.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.Start
        ) {
            Label(headerInfo.languageScreenSectionHeader)
            // There is one row per AppLanguage entry, in enum declaration order, so adding an
            // entry adds a row with no other change here.
            for (language in AppLanguage.entries) {
                val isSelected = selectedTabState.value.appLanguage == language
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .selectable(
                            selected = isSelected,
                            onClick = { viewModel.selectLanguage(language) }
                        )
                        .padding(
                            horizontal = Dimens.contentPadding,
                            vertical = Dimens.itemVerticalPadding
                        ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The button repeats the row's handler. Tapping the language that is already
                    // selected still calls selectLanguage again.
                    RadioButton(
                        selected = isSelected,
                        onClick = { viewModel.selectLanguage(language) }
                    )
                    Spacer(Modifier.width(Dimens.iconSpacing))
                    Text(
                        text = language.label,
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
            }
            Divider()
            // The note below the divider also comes from headerInfo, so it uses the same localized
            // strings as the header.
            Text(
                text = headerInfo.languageSavedNote,
                modifier = Modifier.padding(Dimens.contentPadding),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
