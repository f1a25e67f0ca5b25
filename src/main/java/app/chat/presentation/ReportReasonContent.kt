/*
 * Shows the report explanation and one button for each of four fixed reasons. Tapping a button
 * calls reportReason with the view model, that reason string and the done state.
 */
package app.chat.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable fun ReportReasonContent(vm: ChatInfoViewModel, done: MutableState<Boolean>) {
    Column {
        Text("Select a reason. Your account, this contact and the reason will be sent for review. Messages are not included.")
        // Each reason is passed on as the same English string the button displays.
        for (reason in arrayOf("Spam", "Harassment", "Scam", "Other")) {
            Button(onClick = { reportReason(vm, reason, done) }) { Text(reason) }
        }
    }
}
