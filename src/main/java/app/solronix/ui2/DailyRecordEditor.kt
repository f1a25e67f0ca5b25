package app.solronix.ui2

import app.chat.ui.ActionCallback2
import app.chat.presentation.ActionRunLambda
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.solronix.core.model.DailyRecord
import app.solronix.ui.ProfileHeader
import java.math.BigDecimal
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.UUID
import messages.DailyLifeApi

suspend fun DailyLifeApi.saveRecord(record: DailyRecord, isNew: Boolean): DailyRecord = save(record, isNew)

/** Picks a day; the state holds its start as an ISO instant. */
fun showDatePicker(context: Context, date: MutableState<String>, withTime: Boolean) {
    val now = LocalDate.now()
    DatePickerDialog(context, { _, y, m, d ->
        val day = LocalDate.of(y, m + 1, d)
        if (withTime) TimePickerDialog(context, { _, h, min -> date.value = day.atTime(h, min).atZone(ZoneId.systemDefault()).toInstant().toString() }, 9, 0, true).show()
        else date.value = day.atStartOfDay(ZoneId.systemDefault()).toInstant().toString()
    }, now.year, now.monthValue - 1, now.dayOfMonth).show()
}

fun showDateTimePicker(context: Context, dueAt: MutableState<String>) = showDatePicker(context, dueAt, true)

/** RecordNotFoundContent's body (CategoryLabels.dailyLifeSection, restarting through the first-commit DailyLifeSection). */
@Composable
fun RecordDetails(state: DailyUiState, viewModel: DailyLifeViewModel) = CategoryLabels.dailyLifeSection(state, viewModel, androidx.compose.runtime.currentComposer, 0)

private val MONEY_KINDS = listOf("expense", "income", "budget", "goal", "lent", "borrowed", "account")

/**
 * The record form as route daily/edit's content (ActionRoute) calls it: [kind], [id], [text] and [chat] as DailyRecordEditor
 * takes them ([message], the chat message a record came from, as the route had it), leaving through [navigator]'s back;
 * a null [viewModel] is the route's own.
 */
@Composable
fun actionScreen(kind: String, id: String, text: String, chat: String, message: String, navigator: androidx.navigation.NavHostController,
    viewModel: DailyLifeViewModel?) =
    // The first-commit SettingsLaunchAction: CategoryLabels.settingsLaunchScreen, DailyRecordEditor under its restart lambda.
    SettingsLaunchAction(kind, id, text, chat, message, navigator, viewModel ?: hiltViewModel<DailyLifeViewModel>(), 0)(androidx.compose.runtime.currentComposer, 0)

/** Route daily/edit/{kind}: RecordFormContent for a new record of [kind], or the record [id] (edited or removed); [text] seeds the title and due time. */
@Composable
fun DailyRecordEditor(kind: String, id: String, text: String, chat: String, onDone: () -> Unit, viewModel: DailyLifeViewModel = hiltViewModel()) {
    val state = viewModel.state.collectAsStateWithLifecycle()
    val existing = state.value.records.firstOrNull { it.id == id }
    val context = LocalContext.current
    val title = remember(existing) { mutableStateOf(existing?.title ?: text) }
    // The record's amount, else the expense the seeding text names ("Lunch 250 BDT": 250), else empty (ActionCallback2 kind 1).
    @Suppress("UNCHECKED_CAST")
    val amount = remember(existing) { ActionCallback2(1, existing, text)() as MutableState<String> }
    // The record's currency, else the one named in the seeding text ("250 USD"), else BDT (ActionRunLambda kind 3).
    @Suppress("UNCHECKED_CAST")
    val currency = remember(existing) { ActionRunLambda(3, existing, text)() as MutableState<String> }
    val category = remember(existing) { mutableStateOf(existing?.category ?: "") }
    val account = remember(existing) { mutableStateOf(existing?.account ?: "") }
    val date = remember(existing) { mutableStateOf(existing?.date ?: Instant.now().toString()) }
    @Suppress("UNCHECKED_CAST")
    val dueAt = remember(existing) { DueInstantProvider(existing, kind, text)() as MutableState<String> }
    val body = remember(existing) { mutableStateOf(existing?.note ?: "") }
    val error = remember { mutableStateOf<String?>(null) }
    val confirmSave = remember { mutableStateOf(false) }
    // The form reads busy and error from the first-commit DailyUi.
    val formState = remember { derivedStateOf { DailyUi(busy = state.value.busy, error = state.value.error, loading = state.value.loading) } }
    val minor = { runCatching { BigDecimal(amount.value.trim()).movePointRight(2).longValueExact() }.getOrNull() }
    val save = {
        val record = DailyRecord(
            existing?.id ?: UUID.randomUUID().toString(), existing?.ownerId ?: viewModel.session.userId().orEmpty(), kind, title.value.trim(),
            minor() ?: 0L, currency.value, category.value.trim(), account.value.trim(), date.value, dueAt.value.ifBlank { null },
            existing?.paid ?: 0L, body.value.trim(), existing?.completed ?: false, existing?.chatId ?: chat.ifBlank { null },
        )
        viewModel.saveRecord(record, existing == null, onDone)
    }
    val validate = {
        error.value = when {
            title.value.isBlank() -> "Add a title."
            kind in MONEY_KINDS && (minor() ?: 0L) <= 0L -> "Enter a positive amount with at most two decimals."
            else -> null
        }
        error.value == null
    }
    // A stored record can be deleted (DailyRecordLambda: ChatDispatchAction kind 1 runs RemoveRecordAction, which also cancels
    // its reminder work, then clears the record the editor holds, and the editor closes).
    val held = remember(id) { mutableStateOf<DailyRecord?>(null) }
    var seen by remember(id) { mutableStateOf(false) }
    LaunchedEffect(existing) { if (existing != null) { held.value = existing; seen = true } }
    LaunchedEffect(held.value) { if (held.value == null && seen) onDone() }
    val settings = remember { mutableStateOf(state.value) }.apply { value = state.value }
    val remove: @Composable () -> Unit = {
        existing?.let { (DailyRecordLambda(viewModel, it, held, settings) as @Composable () -> Unit)() }
    }
    ProfileHeader(title = kind.replaceFirstChar { it.uppercase() }, onBack = onDone, showBackButton = true, actions = remove) { padding ->
        // A record id that the list doesn't hold (removed elsewhere, or not loaded yet) is the first-commit RecordNotFoundContent.
        if (id.isNotBlank() && existing == null && !seen) RecordNotFoundContent(padding, viewModel, settings)
        else RecordFormContent(padding, title, kind in MONEY_KINDS, existing, amount, kind, category, account, context, date, dueAt, body, validate,
            existing != null, save, currency, error, formState, confirmSave)
    }
    if (confirmSave.value) {
        androidx.compose.material3.AlertDialog(
            onDismissRequest = { confirmSave.value = false },
            // The first-commit ButtonGatedContent: closes the dialog and saves; off while a save runs.
            confirmButton = ButtonGatedContent(confirmSave, settings, save) as @Composable () -> Unit,
            dismissButton = { TextButton(onClick = { confirmSave.value = false }) { Text("Cancel") } },
            // The first-commit ItemSummaryContent: what is saved (kind and title, due time, a money kind's currency and amount).
            text = { ItemSummaryContent(kind, kind in MONEY_KINDS, title, dueAt, currency, amount).invoke() },
        )
    }
}
