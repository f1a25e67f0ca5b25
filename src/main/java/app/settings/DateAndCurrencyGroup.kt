/*
 * Renders the date-format and currency choice rows from the current settings state.
 */
package app.settings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

class DateAndCurrencyGroup(
    private val viewModel: SettingsCenterViewModel,
    private val settingsState: MutableState<SettingsCenterState>
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        val dateFormatValues = listOf("Auto", "DD/MM/YYYY", "MM/DD/YYYY")
        // A key missing from choices falls back to the first option, so the row always has a
        // selection.
        val selectedDateFormat = settingsState.value.choices["dashboard.dateFormat"] ?: "Auto"
        // remember keeps this callback instance across recompositions and rebuilds it only when
        // viewModel changes.
        val onDateFormatChange = remember(viewModel) { CallScreenContent(viewModel, 0) }
        choiceRow("Date format", dateFormatValues, selectedDateFormat, onDateFormatChange)
        
        val currencyValues = listOf("USD", "EUR", "GBP", "BDT", "INR")
        val selectedCurrency = settingsState.value.choices["dashboard.currency"] ?: "USD"
        val onCurrencyChange = remember(viewModel) { PreferenceWriterLambda(viewModel, 0) }
        choiceRow("Preferred currency", currencyValues, selectedCurrency, onCurrencyChange)
    }
}
