/*
 * Renders a scrolling form whose fields write straight into MutableState holders owned by the
 * caller. Which fields appear depends on showDetails and on an exact match of the type string. The
 * save button first runs validate, then either sets confirmSave when editing or calls onSave
 * directly. While state.value.busy is true the button is disabled and shows a spinner.
 */
package app.solronix.ui2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.solronix.R
import app.solronix.core.model.DailyRecord

/** Form for one daily-life record. */
@Composable
internal fun RecordFormContent(
    padding: PaddingValues,
    title: MutableState<String>,
    showDetails: Boolean,
    existing: DailyRecord?,
    amount: MutableState<String>,
    type: String,
    category: MutableState<String>,
    account: MutableState<String>,
    context: Context,
    date: MutableState<String>,
    dueAt: MutableState<String>,
    body: MutableState<String>,
    validate: () -> Boolean,
    editing: Boolean,
    onSave: () -> Unit,
    currency: MutableState<String>,
    error: State<String?>,
    state: State<DailyUi>,
    confirmSave: MutableState<Boolean>,
) {
    // Order matters: the outer insets and imePadding wrap the scroll container so fields stay
    // above the keyboard, and the final 16.dp padding applies inside the scrolled content.
    Column(
        Modifier.fillMaxSize().padding(padding).imePadding().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Always show the title field
        OutlinedTextField(title.value, { title.value = it }, Modifier.fillMaxWidth(), label = { Text(type) })
        
        // The amount, currency, category and account fields and the disclaimer appear only when
        // showDetails is true.
        if (showDetails) {
            // Amount can only be edited while the record holds no amount yet
            OutlinedTextField(amount.value, { amount.value = it }, Modifier.fillMaxWidth(),
                enabled = existing?.amountMinor == null || existing.amountMinor == 0L,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                label = { Text(stringResource(R.string.daily_amount_required)) })
            // Currency selection
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The chips share the amount field's enable rule, so a record with a nonzero
                // amountMinor locks both amount and currency, while a new record (existing null)
                // leaves both editable; only the chip equal to currency.value shows as selected.
                listOf("BDT", "USD", "CNY").forEach { code ->
                    FilterChip(selected = currency.value == code, onClick = { currency.value = code }, label = { Text(code) },
                        enabled = existing?.amountMinor == null || existing.amountMinor == 0L)
                }
            }
            // Category field for income, expense, budget
            if (listOf("income", "expense", "budget").contains(type)) {
                // The type match is exact and case-sensitive, so budget gets only the category
                // field and account gets only the account field, while income and expense get
                // both.
                OutlinedTextField(category.value, { category.value = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.daily_category)) })
            }
            // Account field for income, expense, account
            if (listOf("income", "expense", "account").contains(type)) {
                OutlinedTextField(account.value, { account.value = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.daily_account)) })
            }
            // This text is a literal rather than a string resource, so it stays the same in every
            // locale.
            Text("This records an amount. It does not move or hold money.", style = MaterialTheme.typography.bodySmall)
        }
        
        // The date button is always shown; the picker writes its result into date, and the button
        // label comes from ContentLambda reading the same holder.
        OutlinedButton({ showDatePicker(context, date, false) }, Modifier.fillMaxWidth()) { with(ContentLambda(date, 0)) { Content() } }
        
        // Due date picker for scheduled and tracked record types
        if (listOf("task", "event", "reminder", "lent", "borrowed", "goal").contains(type)) {
            // The picker writes into dueAt, and DueDateButtonContent reads it for the label.
            OutlinedButton({ showDateTimePicker(context, dueAt) }, Modifier.fillMaxWidth()) { DueDateButtonContent(dueAt) }
            // Reminder and event get no clear button, so here only task, lent, borrowed and goal
            // can drop a due value, and only once dueAt is non-blank.
            if (!listOf("reminder", "event").contains(type) && dueAt.value.isNotBlank()) {
                // Setting dueAt to blank hides this button on the next recomposition.
                TextButton(onClick = { dueAt.value = "" }) { Text(stringResource(R.string.daily_clear_due)) }
            }
            // The delivery note appears only for task, event and reminder, even though lent,
            // borrowed and goal also show the due picker.
            if (listOf("task", "event", "reminder").contains(type)) {
                Text("Due alerts can be delayed by connectivity or Android battery settings. Upcoming items remain visible in Lumo Today.", style = MaterialTheme.typography.bodySmall)
            }
        }
        
        // The notes field is always shown and starts three lines tall whatever the type.
        OutlinedTextField(body.value, { body.value = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.daily_notes)) }, minLines = 3)
        // Show error message if present
        error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        // The local error and state.value.error are separate, so both can appear at once, with the
        // local one first.
        state.value.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        // Disabling the button while busy stops a second save from starting before the first one
        // ends.
        Button(
            {
                // If validate returns false, the click does nothing more here.
                if (validate()) {
                    // When editing, the click only sets confirmSave to true and does not call
                    // onSave itself.
                    if (editing) confirmSave.value = true else onSave()
                }
            },
            Modifier.fillMaxWidth(),
            enabled = !state.value.busy,
        ) {
            // The label shows the common save text when editing and the daily save text for a new
            // record.
            if (state.value.busy) CircularProgressIndicator() else Text(if (editing) stringResource(R.string.common_save) else stringResource(R.string.daily_save))
        }
    }
}
