/*
 * Builds a column of action buttons for one DailyRecord, shown according to the record's type, due
 * date, paid amount and chat id. Each button's onClick is an action object that receives the
 * shared state holders. The integer passed to it selects that object's behavior.
 */
package app.solronix.ui2

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.chat.ui.ButtonLabelContent
import app.chat.ui.ComposableSlot
import app.chat.ui.DeleteRecordAction
import app.chat.ui.ChatRecordAction as EditRecordAction
import app.chat.ui.PrivacyActions
import app.solronix.core.model.DailyRecord
import app.solronix.navigation.ChatRouteHandler
import app.chat.presentation.ChatActionLambda
import app.chat.presentation.ChatEffectLambda

@Composable
fun GroupRepository2(
    record: DailyRecord,
    navigator: androidx.navigation.NavController,
    viewModel: DailyLifeViewModel,
    context: Context,
    recordState: MutableState<DailyRecord?>,
    uiState: MutableState<DailyUiState>,
    pendingRecord: MutableState<DailyRecord?>,
    route: ChatRouteHandler,
    deleteRequest: MutableState<DailyRecord?>,
) {
    Column {
        // The note text appears only when it is not blank.
        if (!record.note.isBlank()) Text(record.note)
        // Edit is offered for every record.
        Button(onClick = EditRecordAction(navigator, record, recordState, 1) as () -> Unit, content = AppUpdateState.editLabel)
        if (record.type in listOf("task", "event", "reminder")) {
            // Disabled while the UI state reports busy.
            Button(onClick = PrivacyActions(viewModel, record, recordState) as () -> Unit, enabled = !uiState.value.busy, content = ButtonLabelContent(record, 1))
        }
        // Only events that have a due date get this button.
        if (record.type == "event" && record.dueAt != null) {
            Button(onClick = ChatActionLambda(1, context, record), content = AppUpdateState.eventActionLabel)
        }
        // Shown only while paid is below amountMinor. For example, amount 5000 with 2000 paid
        // shows the button, and 5000 paid hides it.
        if (record.type in listOf("lent", "borrowed", "goal") && record.paid < record.amountMinor) {
            // Kind 0 clears recordState and places this record in pendingRecord.
            Button(onClick = CreateCircleAction(record, recordState, pendingRecord, 0) as () -> Unit, content = ComposableSlot(record, 1))
        }
        // The chat button appears only when chatId is not null.
        record.chatId?.let { id -> Button(onClick = ChatEffectLambda(route, id, recordState, 2), content = AppUpdateState.chatLabel) }
        // Delete is offered for every record.
        Button(onClick = DeleteRecordAction(record, recordState, deleteRequest, 3), content = AppUpdateState.deleteLabel)
    }
}
