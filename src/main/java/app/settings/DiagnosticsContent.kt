/*
 * Lays out the diagnostics screen as a scrollable column of grouped sections: a notice banner, the
 * current status, a test runner, report and support options, and a reset section. The callbacks
 * and context it receives are forwarded unchanged to the child composables. Only the reset section
 * uses the view model.
 */
package app.settings

import app.settings.SettingsComponents.settingsGroup
import app.settings.SettingsComponents.highlightBanner
import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import app.ui.window.Dimens

internal class DiagnosticsContent(
    private val status: String,
    private val onRunTests: () -> Unit,
    private val onReport: () -> Unit,
    private val context: Context,
    private val viewModel: SettingsCenterViewModel
) {

    @Composable
    operator fun invoke(padding: PaddingValues) {

        // The caller's padding is applied outside the scroll. The bottom padding is added inside
        // it, so the last group can scroll clear of the bottom edge.
        Column(
            Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .padding(bottom = Dimens.bottomPadding)
        ) {
            highlightBanner(
                "Diagnostic reports never include API keys, access tokens or private message contents."
            )

            settingsGroup("STATUS") {
                status(status)
            }

            settingsGroup("DIAGNOSTIC TESTS") {
                DiagnosticRunner(onRunTests)
            }

            settingsGroup("REPORTS & SUPPORT") {
                DiagnosticOptions(
                    onReport = onReport,
                    context = context
                )
            }

            settingsGroup("RESET") {
                // ResetSectionContent's invoke is an extension on ColumnScope, so it is called
                // through with(), which supplies the instance while the group lambda supplies the
                // column scope.
                with(ResetSectionContent(viewModel)) { invoke() }
            }
        }
    }
}
