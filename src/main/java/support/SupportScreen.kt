/*
 * Two settings pages. The help page lists two rows that hand navigation to the caller's callbacks.
 * The contact page embeds the diagnostics group. Its share action calls runDiagnostics with the
 * current context when tapped and passes the result to shareDiagnosticReport, so each tap builds a
 * fresh report.
 */
package support

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Help
import androidx.compose.material.icons.filled.SupportAgent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.i18n.LocalStrings
import app.settings.DiagnosticsGroupContent
import app.settings.helpTitle
import app.settings.runDiagnostics
import app.settings.shareDiagnosticReport
import app.solronix.ui.ProfileHeader
import app.solronix.ui.SettingsListItem

/**
 * Route settings/help (ui2's supportRoute): "FAQs and contact support", as the home's row names it; the FAQs open support/faq
 * (HelpPage's questions), contact support/contact.
 */
@Composable
fun SupportScreen(onBack: () -> Unit, onFaq: () -> Unit, onContact: () -> Unit) {
    ProfileHeader(title = LocalStrings.current.helpTitle, onBack = onBack) { padding ->
        Column(Modifier.padding(padding)) {
            // Row texts are fixed English, while the page title comes from LocalStrings.
            SettingsListItem(title = "FAQs", subtitle = "Answers to common questions", icon = Icons.AutoMirrored.Filled.Help, onClick = onFaq)
            SettingsListItem(title = "Contact support", subtitle = "Send a diagnostic report", icon = Icons.Filled.SupportAgent, onClick = onContact)
        }
    }
}

/** Route support/contact: the first-commit DiagnosticsGroupContent, whose contact row shares the diagnostic report. */
@Composable
fun ContactSupportPage(onBack: () -> Unit) {
    // Read once per composition and shared by the share lambda and the diagnostics group.
    val context = LocalContext.current
    ProfileHeader(title = "Contact support", onBack = onBack) { padding ->
        Column(Modifier.padding(padding).verticalScroll(rememberScrollState())) {
            // Diagnostics run only inside the lambda, not while the page composes.
            DiagnosticsGroupContent({ shareDiagnosticReport(context, runDiagnostics(context)) }, context)
        }
    }
}
