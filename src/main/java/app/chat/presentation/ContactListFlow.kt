package app.chat.presentation

import androidx.compose.runtime.MutableState
import app.settings.DismissInboxCoroutine
import app.settings.NotificationInboxViewModel

/** The inbox's delete confirm (ContactListContent's click): closes the dialog, removes the selected notifications, clears the selection. */
class ContactListFlow(
    private val viewModel: NotificationInboxViewModel,
    private val selected: MutableState<Set<String>>,
    private val confirm: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        confirm.value = false
        val ids = selected.value.toList()
        viewModel.runExclusive { DismissInboxCoroutine(viewModel, ids).run() }
        selected.value = emptySet()
    }
}
