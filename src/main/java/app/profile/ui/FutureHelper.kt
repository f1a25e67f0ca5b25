package app.profile.ui

import androidx.compose.runtime.MutableState

/** The poll dialog's Send (FriendRowContent kind 0, app/chat/ui): hands the question and the option entries to the send callback (PollCreator). */
class FutureHelper(
    private val onSend: (String, List<String>) -> Unit,
    private val text: MutableState<String>,
    private val entries: MutableState<List<String>>,
) : () -> Unit {
    override fun invoke() = onSend(text.value, entries.value)
}
