package app.solronix.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.crash.ScreenAction
import app.settings.NoOpLambda
import app.solronix.core.model.SafetyCheckIn
import app.solronix.core.model.SafetyContact
import app.solronix.friends.composeIn
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/** The safety list's item bodies as SafetyCheckInLambda hands them to composableLambdaInstance. */
internal abstract class SafetyItem : (LazyItemScope, Composer, Int) -> Unit {
    @Composable abstract fun Content(scope: LazyItemScope)
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composeIn(composer) { Content(scope) }
}

/** The message the last change left (infoMessage): the first-commit InfoCard, with its Retry. */
internal class CardItem(private val message: String, private val viewModel: SafeViewModel) : SafetyItem() {
    @Composable override fun Content(scope: LazyItemScope) = InfoCard(message, viewModel)
}

/** The error card: SyncSettingsContent kind 0. */
internal class SyncSettingsItem(private val type: Int, private val data: Any, private val context: Any) : SafetyItem() {
    @Composable override fun Content(scope: LazyItemScope) = SyncSettingsContent(type, data, context).invoke(scope)
}

/** The Check on me card, which opens the timer dialog. */
internal class NetworkSettings(private val uiState: MutableState<Any?>, private val showTimerDialog: MutableState<Any?>) : SafetyItem() {
    @Composable override fun Content(scope: LazyItemScope) =
        CheckOnMeCard(showTimerDialog as MutableState<Boolean>, uiState as State<SafeUiState>)
}

/** The Emergency SOS card that ChatItemContent kind 1 draws: its expanded flag is the sent flag, its cache the safety state. */
@Composable
internal fun ColumnScope.solroNixScreen2DertongLambda2(localExpanded: MutableState<Boolean>, localCache: MutableState<Any>) =
    EmergencySosCard(localCache as MutableState<SafeUiState>, localExpanded)(this)

/** The pending check-in's card (ChatMediaSettings.kt's CheckInItem body). */
internal class ChatMediaSettings(private val checkIn: SafetyCheckIn, private val viewModel: SafeViewModel, private val uiState: MutableState<Any?>, kind: Int) : SafetyItem() {
    @Composable override fun Content(scope: LazyItemScope) =
        ScheduleRow(checkIn, (uiState.value as SafeUiState).isBusy, { viewModel.cancelCheckIn(checkIn) }, { viewModel.completeCheckIn(checkIn) })
}

/** The contacts header with its add button. */
internal class SafetyContactsItem(private val showAddContactDialog: MutableState<Any?>, private val uiState: MutableState<Any?>) : SafetyItem() {
    @Composable override fun Content(scope: LazyItemScope) =
        SafetyContactsHeader(showAddContactDialog as MutableState<Boolean>, uiState as State<SafeUiState>)
}

/** A contact's row: ContactItemLambda as a lazy items body. */
internal class ContactItemRow(private val items: List<Any>, private val host: androidx.lifecycle.ViewModel, private val state: State<*>, private val kind: Int) :
    (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) =
        composeIn(composer) { ContactItemLambda(items, host, state, kind).invoke(scope, index) }
}

/** A past check-in's row: its note, due time and outcome. */
internal class SafetyCheckInItem(private val checkIns: List<SafetyCheckIn>) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = composeIn(composer) {
        val checkIn = checkIns[index]
        Column {
            Text(checkIn.note, style = MaterialTheme.typography.titleSmall)
            Text("${dueText(checkIn.dueAt)} \u00b7 ${checkIn.status.name.lowercase()}", color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}

/** The due time of a check-in as its rows show it. */
internal val checkInTimeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("d MMM, HH:mm").withZone(ZoneId.systemDefault())

private fun dueText(dueAt: String) = runCatching { checkInTimeFormatter.format(Instant.parse(dueAt)) }.getOrDefault(dueAt)

/** A pending check-in with I reached safely and Cancel. */
@Composable
internal fun ScheduleRow(checkIn: SafetyCheckIn, busy: Boolean, onCancel: () -> Unit, onComplete: () -> Unit) = Card {
    Column(Modifier.padding(16.dp)) {
        Text(checkIn.note, style = MaterialTheme.typography.titleMedium)
        Text("Due ${dueText(checkIn.dueAt)}", color = MaterialTheme.colorScheme.onSurfaceVariant)
        Row {
            TextButton(onComplete, enabled = !busy, content = SafetyScreens.reachedSafelyButtonLabel)
            TextButton(onCancel, enabled = !busy, content = SafetyScreens.cancelCheckInButtonLabel)
        }
    }
}

fun SafeViewModel.completeCheckIn(checkIn: SafetyCheckIn) = ScreenAction(4, this, checkIn).invoke()
fun SafeViewModel.cancelCheckIn(checkIn: SafetyCheckIn) = resolveCheckIn(checkIn, "cancelled")

/** The key of the item at an index: its selector's value. */
internal class IndexedKeyLambda(private val selector: (Any?) -> Any?, private val items: List<*>, private val kind: Int) : (Int) -> Any {
    override fun invoke(index: Int): Any = selector(items[index])!!
}

/** The shared instances under the name SafetyCheckInLambda reads. */
internal val EmptyLambda.Companion.instance get() = EmptyLambda.ALWAYS_NULL
internal val NoOpLambda.instance get() = this
