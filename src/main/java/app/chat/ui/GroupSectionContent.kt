/*
 * Composable section label chosen by kind: kind 0 reads a MutableState list and shows "Send" with
 * the list size. Any other kind shows a Group's member count through Label.
 */
package app.chat.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.solronix.core.model.Group
import app.solronix.ui.Label

internal class GroupSectionContent(private val kind: Int, private val source: Any) {
    @Composable
    operator fun invoke(scope: Any?): Unit = when (kind) {
        0 -> {
            // Reading value during composition makes the label recompose when the attachment list
            // changes.
            val attachments = source as MutableState<List<*>>
            Text("Send (${attachments.value.size})")
        }
        else -> {
            val group = source as Group
            Label("Members (${group.members.size})")
        }
    }
}
