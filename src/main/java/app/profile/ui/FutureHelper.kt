package app.profile.ui

import androidx.compose.runtime.MutableState

/** The poll form's Send (FriendRowContent kind 0): [onSend] gets the question and the option entries as typed (PollCreator trims and checks them). */
class FutureHelper(private val onSend: (Any?, Any?) -> Any?, private val question: MutableState<*>, private val options: MutableState<*>) : () -> Unit {
    override fun invoke() {
        onSend(question.value, options.value)
    }
}
