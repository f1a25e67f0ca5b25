/*
 * Adds the universal-search caption and three switches to a settings column, and each switch reads
 * a keyed toggle, with its own default, from the current state.
 */
package app.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.foundation.layout.ColumnScope

@Composable
fun ColumnScope.SearchSettingsContent(
    host: SettingsCenterViewModel,
    state: State<SettingsCenterState>,
) {
    settingsCaption("Universal search", "Chats, People, Circles, tasks, events and files")
    // This switch hands a PreferenceWriter to the row, whereas the other two write back through
    // host.setToggle under the key they read.
    switchRow("Search inside conversations", state.value.getToggle("search.insideConversations", default = true), PreferenceWriter(2, host))
    switchRow("Include saved messages & attachments", state.value.getToggle("search.savedMessages", default = true)) { host.setToggle("search.savedMessages", it) }
    switchRow("Exclude archived chats by default", state.value.getToggle("search.excludeArchived", default = false)) { host.setToggle("search.excludeArchived", it) }
}
