/*
 * Builds the lazy-list items of a record form: amount and date fields, an error line and Save.
 * Each MutableState is owned by the caller and shared with it. The fields write amountText and
 * dateText, Save writes isValid, errorText and session, and reads editingRecord. A save turns
 * session on, which disables Save until the view model's callback turns it off and pops the
 * navigator.
 */
package app.solronix.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import app.solronix.core.model.DailyRecord
import app.solronix.navigation.Navigator
import providers.Money

/**
 * RecordFormSection's list: the amount and date fields, the error line and Save, which saves the record being edited
 * under [title] (the section's [members] are its own and not read here); [session] is on while the save runs.
 */
internal class RecordFormBody(
    private val session: MutableState<Boolean>,
    private val amountText: MutableState<String>,
    private val dateText: MutableState<String>,
    private val isValid: MutableState<Boolean>,
    private val errorText: MutableState<String>,
    private val editingRecord: MutableState<DailyRecord>,
    private val navigator: Navigator,
    private val viewModel: DailyLifeViewModel,
    private val title: String,
    @Suppress("unused") private val members: ArrayList<String>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item { OutlinedTextField(amountText.value, { amountText.value = it }, label = { Text("Amount") }) }
        scope.item { OutlinedTextField(dateText.value, { dateText.value = it }, label = { Text("Date") }) }
        // The item is always added but is empty while errorText is empty, so the list keeps the
        // same item count.
        scope.item { if (errorText.value.isNotEmpty()) Text(errorText.value, color = MaterialTheme.colorScheme.error) }
        scope.item {
            Button({
                // The amount is checked only on tap, not while typing. A null result means the
                // text did not parse.
                val cents = Money.parseCents(amountText.value)
                isValid.value = cents != null
                errorText.value = if (cents == null) "Enter a valid amount" else ""
                if (cents != null) {
                    // Session goes on before saveRecord, so a second tap can't start a second save
                    // while the first runs.
                    session.value = true
                    // copy keeps the edited record's id and other fields and replaces only the
                    // title, the amount in minor units and the date, which is passed as typed.
                    val record = editingRecord.value.copy(title = title, amountMinor = cents, date = dateText.value)
                    viewModel.saveRecord(record, false) { session.value = false; navigator.popBackStack() }
                }
            }, enabled = !session.value) { Text("Save") }
        }
    }
}
