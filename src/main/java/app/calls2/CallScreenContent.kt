/*
 * Holds fixed composable slot lambdas for a call screen: icons with content descriptions for its
 * option and new-call buttons, Text labels for menu items, and title and body texts for two
 * confirmation dialogs, one for removing a single record and one for clearing history. Each lambda
 * is created once, when the object is first used, so callers get the same instance on every
 * recomposition. The button lambdas take a RowScope receiver, so they fit Material3 button content
 * slots, which use that receiver type.
 */
package app.calls2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object CallScreenContent {
    /**
     * The contentDescription is the only text an accessibility service gets for this icon-only
     * control.
     */
    val newCallTitle: @Composable () -> Unit = @Composable { Icon(Icons.Filled.Add, contentDescription = "New call") }

    val callHistoryOptionsTitle: @Composable () -> Unit = @Composable { Icon(Icons.Filled.MoreVert, contentDescription = "Call history options") }

    val refreshLabel: @Composable () -> Unit = @Composable { Text("Refresh") }

    val clearHistoryLabel: @Composable () -> Unit = @Composable { Text("Clear history") }

    /**
     * The RowScope receiver is never used inside the lambda; it is there only so the value fits a
     * button's content parameter.
     */
    val messageButton: @Composable RowScope.() -> Unit = @Composable { Text("Message") }

    val closeButton: @Composable RowScope.() -> Unit = @Composable { Text("Close") }

    val removeButton: @Composable RowScope.() -> Unit = @Composable { Text("Remove") }

    val cancelActionButton: @Composable RowScope.() -> Unit = @Composable { Text("Cancel") }

    val removeRecordPrompt: @Composable () -> Unit = @Composable { Text("Remove call record?") }

    /**
     * This body text goes with removeRecordPrompt; hideHistoryText plays the same part for
     * clearCallHistoryPrompt.
     */
    val hideRecordText: @Composable () -> Unit = @Composable { Text("Hide this record on this phone, including after refresh. Other devices and participants keep their records.") }

    val clearButton: @Composable RowScope.() -> Unit = @Composable { Text("Clear") }

    val cancelButton: @Composable RowScope.() -> Unit = @Composable { Text("Cancel") }

    val clearCallHistoryPrompt: @Composable () -> Unit = @Composable { Text("Clear call history?") }

    val hideHistoryText: @Composable () -> Unit = @Composable { Text("Hide the currently loaded call history on this phone. Other devices and participants keep their records.") }

    /**
     * This uses the same MoreVert icon as callHistoryOptionsTitle; only the description tells the
     * two menus apart.
     */
    val callOptionsTitle: @Composable () -> Unit = @Composable { Icon(Icons.Filled.MoreVert, contentDescription = "Call options") }

    val voiceCallLabel: @Composable () -> Unit = @Composable { Text("Voice call") }

    val messageLabel: @Composable () -> Unit = @Composable { Text("Message") }

    val callDetailsLabel: @Composable () -> Unit = @Composable { Text("Call details") }

    val videoCallLabel: @Composable () -> Unit = @Composable { Text("Video call") }

    val removeRecordLabel: @Composable () -> Unit = @Composable { Text("Remove record") }
}
