package app.solronix.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.solronix.core.model.DailyRecord
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** AddAmountAction's launchable form of ContributeContinuation (the trailing null is the unused continuation); a failure goes to the state's error. */
@Suppress("UNUSED_PARAMETER")
internal fun ContributeContinuation(viewModel: DailyLifeViewModel, record: DailyRecord, amount: Long, operationId: String, onComplete: () -> Unit,
    completion: Continuation<*>?): (CoroutineScope, Continuation<in Unit>) -> Any? = { _, _ ->
    viewModel.runAction { ContributeContinuation(viewModel, record, amount, operationId, onComplete).invokeSuspend() }
}

/** AddAmountAction's rejection message, the state's error. */
fun DailyUiState.copy(errorText: String) = copy(error = errorText)

/** A lent, borrowed or goal record's payment dialog: the amount goes through the first-commit AddAmountAction under one operation id. */
@Composable
internal fun ContributeAmountDialog(viewModel: DailyLifeViewModel, record: DailyRecord, open: MutableState<Boolean>, state: State<DailyUiState>) {
    val text = remember { mutableStateOf("") }
    val operationId = remember { UUID.randomUUID().toString() }
    AlertDialog(
        onDismissRequest = { open.value = false },
        confirmButton = { TextButton({ AddAmountAction(viewModel, record, open)(text.value, operationId) {} }) { Text("Add payment") } },
        // Cancel is the first-commit ScreenContentLambda2 kind 1.
        dismissButton = ScreenContentLambda2(open, 1) as @Composable () -> Unit,
        title = { Text(if (record.type == "goal") "Record contribution" else "Record repayment") },
        text = {
            Column {
                OutlinedTextField(text.value, { text.value = it }, label = { Text("Amount paid") }, singleLine = true)
                state.value.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            }
        },
    )
}
