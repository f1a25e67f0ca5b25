/*
 * Holds fixed Compose text slots for the poll, live-location and schedule-message dialogs. Slots
 * typed with a RowScope receiver fit button content, while the plain ones fit titles and field
 * labels. Each lambda is created once when the object is first used, so callers get the same
 * instance on every recomposition.
 */
package app.chat.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object ButtonComposables {
    val sendButtonLabel: @Composable RowScope.() -> Unit = { Text("Send") }
    /** The label under the name FriendRowContent (the poll dialog's Send) reads. */
    @JvmField val sendButton = sendButtonLabel

    /**
     * This, cancelPollButtonLabel and cancelScheduleButtonLabel are three separate instances that
     * show the same text.
     */
    val cancelButtonLabel: @Composable RowScope.() -> Unit = { Text("Cancel") }

    val createPollTitle: @Composable () -> Unit = { Text("Create poll") }

    val questionLabel: @Composable () -> Unit = { Text("Question") }

    val addOptionButtonLabel: @Composable RowScope.() -> Unit = { Text("Add option") }

    val cancelPollButtonLabel: @Composable RowScope.() -> Unit = { Text("Cancel") }

    val shareLiveLocationTitle: @Composable () -> Unit = { Text("Share live location") }

    val scheduleButtonLabel: @Composable RowScope.() -> Unit = { Text("Schedule") }

    val cancelScheduleButtonLabel: @Composable RowScope.() -> Unit = { Text("Cancel") }

    val scheduleMessageTitle: @Composable () -> Unit = { Text("Schedule message") }

    val dateButtonLabel: @Composable RowScope.() -> Unit = { Text("Date") }

    val timeButtonLabel: @Composable RowScope.() -> Unit = { Text("Time") }
}
