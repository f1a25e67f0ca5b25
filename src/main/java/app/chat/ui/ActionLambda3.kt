/*
 * Turns a tap into one of four actions, chosen by an integer kind fixed at construction: open a
 * date picker on a stored millisecond timestamp, close a selection by hiding it and clearing what
 * was picked, block a message request, or revoke sessions with an entered password. The two
 * untyped fields are cast according to that kind, so each kind expects its own pair of objects.
 */
package app.chat.ui

import android.app.DatePickerDialog
import androidx.compose.runtime.MutableState
import app.solronix.core.model.MessageRequest
import app.settings.SettingsViewModel
import app.settings.respondToRequest
import app.settings.revokeSessions
import java.util.Calendar

class ActionLambda3(
    private val `$kind`: Int,
    private val `$state`: Any?,
    private val `$scheduledDate`: Any?
) : Function0<Unit> {

    /**
     * The visibility state is passed second to the primary constructor, so kind 1 stores it in
     * `$scheduledDate` and the selection in `$state`.
     */
    constructor(
        visibleState: MutableState<Any?>,
        selectionState: MutableState<Any?>
    ) : this(1, selectionState, visibleState)

    override fun invoke() {
        when (`$kind`) {
            0 -> {
                val calendar: Calendar = Calendar.getInstance()
                val scheduledDateState: MutableState<Any?> = `$scheduledDate` as MutableState<Any?>
                // The state must hold a Number of epoch milliseconds; any other value makes this
                // cast fail at tap time.
                calendar.setTimeInMillis((scheduledDateState.value as Number).toLong())
                // The picker opens on the stored date, because the three calendar fields passed
                // are its starting year, month and day; the listener gets the same calendar and
                // state to write the user's choice back.
                val datePicker: DatePickerDialog = DatePickerDialog(
                    `$state` as android.content.Context,
                    DateSelectionListener(calendar, scheduledDateState),
                    calendar.get(1),
                    calendar.get(2),
                    calendar.get(5)
                )
                datePicker.show()
            }
            1 -> {
                (`$scheduledDate` as MutableState<Any?>).value = false
                (`$state` as MutableState<Any?>).value = null
            }
            2 -> {
                val request = `$scheduledDate` as MessageRequest
                (`$state` as SettingsViewModel).respondToRequest(request.id, "block")
            }
            else -> {
                // The password is read before the state is cleared to "", so the call gets the
                // entered text and the field is empty afterwards.
                val passwordState = `$scheduledDate` as MutableState<Any?>
                val password = passwordState.value as String
                val viewModel = `$state` as SettingsViewModel
                viewModel.revokeSessions(password)
                passwordState.value = ""
            }
        }
    }
}
