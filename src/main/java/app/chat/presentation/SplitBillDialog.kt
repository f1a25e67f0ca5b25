/*
 * Drives the Split bill dialog from a message. It parses an amount and currency out of the message
 * text, lets the user edit the total and tick members, then hands the total in minor units, the
 * currency and the ticked ids to CreateGroupCallback. createSplitBill writes the bill row first,
 * then one row per participant, which refer to it through bill_id. SplitBillCoroutine delegates to
 * splitBillCoroutine.
 */
package app.chat.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.MutableState
import app.chat.ui.ConversationMemberRow
import app.solronix.core.data.repository.DefaultMessageRepository
import app.solronix.core.model.Message
import app.solronix.core.network.rest.SplitBillApi
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import providers.CoroutineContextHolder
import java.math.BigDecimal

/**
 * The message actions' Split bill ([dialogState] holds its message): the total (the amount the message names), and the
 * chat's members to split it among (ConversationMemberRow, all ticked at first); Create is the first-commit CreateGroupCallback.
 */
@Composable
fun SplitBillDialog(dialogState: MutableState<Any?>, state: ChatUiState, viewModel: ChatViewModel) {
    // If the state holds anything but a Message, including null, nothing is drawn.
    val message = dialogState.value as? Message ?: return
    // Keyed by the message, so the flags, amount and ticks start fresh whenever another message
    // opens the dialog.
    val creating = remember(message) { mutableStateOf(false) }
    // A null result leaves the amount field empty and the currency falls back to "BDT".
    val money = remember(message) { CoroutineContextHolder.parseMoney(message.text.orEmpty()) }
    val amount = remember(message) { mutableStateOf(money?.amountText.orEmpty()) }
    // Every member starts ticked. Because the list is remembered per message, later changes to the
    // member list do not change the ticks.
    val selected = remember(message) { mutableStateListOf<String>().apply { addAll(state.members.map { it.userId }) } }
    // rows takes a member index and is called once for each member index inside the dialog's text.
    val rows = ConversationMemberRow(ArrayList(state.members), selected, state.currentUserId)
    AlertDialog(
        onDismissRequest = { dialogState.value = null },
        title = { Text("Split bill") },
        text = {
            Column {
                OutlinedTextField(amount.value, { amount.value = it }, label = { Text("Total (${money?.currency ?: "BDT"})") }, singleLine = true)
                state.members.indices.forEach { rows(it) }
            }
        },
        confirmButton = {
            TextButton({
                // Set before the submission, so the Create button is disabled on the next
                // composition and a second tap cannot start a duplicate bill.
                creating.value = true
                // The comma becomes a decimal point and the value is scaled to cents, so "12,50"
                // gives 1250. Input like "12.345" (1234.5 once scaled) or blank text throws, and
                // the total becomes 0.
                val total = runCatching { BigDecimal(amount.value.trim().replace(',', '.')).movePointRight(2).longValueExact() }.getOrDefault(0L)
                // The message text is passed as the memo, and the ticked ids are copied so later
                // tick changes do not affect this submission.
                CreateGroupCallback(dialogState, creating, message, viewModel)(message.text.orEmpty(), total, money?.currency ?: "BDT", selected.toList())
            }, enabled = !creating.value) { Text("Create") }
        },
        dismissButton = { TextButton({ dialogState.value = null }) { Text("Cancel") } },
    )
}

/** The message a split bill refers to: its server id. */
val Message.referenceId get() = remoteId

/** splitBillCoroutine as the coroutine CreateGroupCallback launches. */
class SplitBillCoroutine(
    private val targetUsers: List<String>, private val viewModel: ChatViewModel, private val totalMinor: Long, private val title: String?,
    private val memo: String, private val currencyCode: String, completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation argument is unused, and the scope is not passed on.
     */
    override suspend fun invoke(scope: CoroutineScope) = splitBillCoroutine(targetUsers, viewModel, totalMinor, title, memo, currencyCode)
}

/** Adds the bill ([title] is its id: the caller hands a fresh one) and each participant's share, which the split bills page reads. */
suspend fun DefaultMessageRepository.createSplitBill(
    title: String, conversationId: String, relatedMessageId: String?, note: String, totalAmountMinor: Long, currencyCode: String,
    participantIds: List<String>, shareAmountsMinor: List<Long>,
) {
    // Built from the repository's own REST client, config and session, so the request runs as the
    // current session's user.
    val api = SplitBillApi(restApi.client, restApi.config, restApi.session)
    // The bill is posted before its members because each member row refers to it by its id.
    // created_by is the session's user id, and message_id may be null.
    api.postRpc("/gaga_split_bills", buildJsonObject {
        // The id field takes the value of title, and the visible title is note, or "Split bill"
        // when note is blank.
        put("id", title); put("group_id", conversationId); put("title", note.ifBlank { "Split bill" }); put("total_minor", totalAmountMinor)
        put("currency", currencyCode); put("created_by", restApi.session.userId()); put("message_id", relatedMessageId)
    })
    // Shares are matched to participants by position, so shareAmountsMinor needs at least as many
    // entries as participantIds, or the lookup throws. Each member row starts unsettled.
    participantIds.forEachIndexed { i, id ->
        api.postRpc("/gaga_split_bill_members", buildJsonObject { put("bill_id", title); put("user_id", id); put("amount_minor", shareAmountsMinor[i]); put("settled", false) })
    }
}
