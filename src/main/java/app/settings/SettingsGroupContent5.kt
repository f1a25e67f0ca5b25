package app.settings

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.solronix.core.model.ExternalWallet
import app.wallet.address.ExternalWalletUi as WalletsUiState

@Composable
fun ColumnScope.DiagnosticsGroupContent(onContactSupport: () -> Unit, context: Context) {
    // This row only shows a status and has no click action.
    infoRow("Export redacted diagnostic report", "Unavailable until a real privacy-safe export is implemented")
    actionRow("Contact support with diagnostics", "Attach a redacted report", click = onContactSupport)
    // openPlayListing gets the passed Context; the subtitle states that no installed version check
    // happens.
    actionRow("Open Google Play listing", "Does not check the installed APK version", click = { openPlayListing(context) })
}

@Composable
fun ColumnScope.RoutinesGroupContent(viewModel: SettingsCenterViewModel, state: State<SettingsCenterState>) {
    switchRow("Morning briefing", state.value.getToggle("routines.morningBriefing", false), { viewModel.setToggle("routines.morningBriefing", it) })
    // Times are stored as the shown strings; the "08:00" fallback must stay in the list. Each time
    // row writes its own key, so the time is kept while the switch is off.
    choiceRow("Morning briefing time", listOf("07:00", "08:00", "09:00"), state.value.choices["routines.morningTime"] ?: "08:00", { viewModel.setChoice("routines.morningTime", it) })
    switchRow("Evening review", state.value.getToggle("routines.eveningReview", false), PreferenceWriter(1, viewModel))
    choiceRow("Evening review time", listOf("18:00", "20:00", "21:00"), state.value.choices["routines.eveningTime"] ?: "20:00", { viewModel.setChoice("routines.eveningTime", it) })
}

@Composable
fun RowScope.CheckBalanceLabel(wallet: ExternalWallet, walletsState: State<WalletsUiState>) {
    // The label reads "Checking…" only while this wallet's id is in checkingWalletIds.
    Text(if (walletsState.value.checkingWalletIds.contains(wallet.id)) "Checking…" else "Check balance")
}
