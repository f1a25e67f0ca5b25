/*
 * Bundles five small UI actions behind one no-argument function object, choosing the action by the
 * kind given at construction and casting target and argument to what that action needs. Kind 1
 * returns a new string state holding an initial amount; the other kinds run side effects and
 * return Unit.
 */
package app.chat.ui

import app.solronix.ui2.AdminViewModel
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.solronix.core.model.DailyRecord
import app.solronix.core.model.Message
import app.solronix.core.model.User
import kotlinx.coroutines.launch
import util.ExpenseDetector
import providers.Money

class ActionCallback2(
    private val kind: Int,
    private val target: Any?,
    private val argument: Any?,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> {
            @Suppress("UNCHECKED_CAST")
            val callback = target as (Message) -> Unit
            val message = argument as Message
            callback(message)
        }
        1 -> {
            val note = target as DailyRecord?
            // A saved record shows its own amount; otherwise the amount is guessed from the typed note.
            val amountText = if (note != null) {
                Money.format(note.amountMinor)
            } else {
                val expenseNote = argument as String
                // With no saved record the argument must be the note text; when the detector finds
                // no amount the field starts empty.
                ExpenseDetector.autoDetectExpense(expenseNote)?.amountText ?: ""
            }
            mutableStateOf(amountText)
        }
        2 -> {
            @Suppress("UNCHECKED_CAST")
            val hidden = target as MutableState<Boolean>
            // The flags are set in this order, so if both refer to one state it ends up true.
            hidden.value = false
            @Suppress("UNCHECKED_CAST")
            val shown = argument as MutableState<Boolean>
            shown.value = true
            Unit
        }
        3 -> {
            @Suppress("UNCHECKED_CAST")
            val id = (argument as MutableState<String>).value
            val viewModel = target as AdminViewModel
            // The id is read when invoked, but publishing runs later in the view model's scope, so
            // this returns first.
            viewModel.viewModelScope.launch { viewModel.publishProduct(id) }
            Unit
        }
        else -> {
            val user = argument as User?
            val avatar = user?.username
            // Uses the username when there is one, else the user id, and an empty suffix when
            // there is no user.
            val link = "https://messenger.example/u/" + (if (user != null && avatar != null) avatar else (user?.id ?: ""))
            @Suppress("UNCHECKED_CAST")
            val copy = target as (String) -> Unit
            copy(link)
        }
    }
}
