/*
 * Holds fixed composable slots for message actions: two RowScope button labels, and a translate
 * icon and label without a receiver.
 */
package app.chat.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Translate
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
object MessageActionLabels {
    /**
     * Makes copyButton a plain static field for Java callers.
     */
    @JvmField
    val copyButton: @Composable RowScope.() -> Unit = { Text("Copy") }
    val closeButton: @Composable RowScope.() -> Unit = { Text("Close") }
    val translateIcon: @Composable () -> Unit = { Icon(Icons.Filled.Translate, null) }
    val translateLabel: @Composable () -> Unit = { Text("Translate message") }
}
