package app.solronix.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.settings.SettingsScaffoldIcons

/** The scaffold's top-bar icon under the name SettingsScaffoldContent reads. */
internal object AppUpdateState {
    val actionIcon = SettingsScaffoldIcons.actionIcon

    // The record sheet's button labels (GroupRepository2).
    val editLabel: @Composable RowScope.() -> Unit = { Text("Edit") }
    val eventActionLabel: @Composable RowScope.() -> Unit = { Text("Add to calendar") }
    val chatLabel: @Composable RowScope.() -> Unit = { Text("Open chat") }
    val deleteLabel: @Composable RowScope.() -> Unit = { Text("Delete") }
}
