/*
 * Builds the attachment chooser as a Compose column with a title and a tab row. Below that, it
 * shows either a searchable attachment list or a prompt that opens an external photo or document
 * picker. All state comes from caller-owned MutableState holders, so this function reads and
 * writes them directly and recomposes when they change. Tabs 0 and 1 share one layout but read
 * different loading flags and error strings. Retry goes through picker.refresh with the current
 * tab index, and the final button hands the selected message to onMessageClick.
 */
package app.chat.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.solronix.core.model.Message
import app.chat.presentation.AttachmentBrowserViewModel
import app.solronix.ui.SearchBar

@Composable
fun AttachmentSheet(
    messages: List<Message>,
    selectedFiles: MutableState<Boolean>,
    showLoading: MutableState<Boolean>,
    picker: AttachmentBrowserViewModel,
    onPickPhotos: () -> Unit,
    onPickDocuments: () -> Unit,
    tabState: MutableIntState,
    selectedMessage: MutableState<Message?>,
    searchQuery: MutableState<String>,
    showDivider: MutableState<Boolean>,
    chatQuery: MutableState<String?>,
    savedQuery: MutableState<String?>,
    onSend: () -> Unit,
    onMessageClick: (Message) -> Unit,
) {
    // The 620.dp cap keeps the whole sheet bounded even when the list and error rows are all
    // shown.
    Column(
        Modifier.fillMaxWidth().heightIn(max = 620.dp).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text("Select file", style = MaterialTheme.typography.titleLarge)
        TabRow(selectedTabIndex = tabState.intValue) {
            AttachmentTabs(tabState, selectedMessage)
        }
        // Tabs 0 and 1 list attachments here; the other tabs hand off to a picker.
        if (tabState.intValue < 2) {
            SearchBar(searchQuery.value, onQueryChange = { searchQuery.value = it }, placeholder = "Search files")
            Text(
                if (tabState.intValue == 0) "Files and audio from your chats" else "Your saved attachments",
                style = MaterialTheme.typography.bodySmall,
            )
            // The loading flag depends on the tab: tab 0 reads showLoading and tab 1 reads
            // showDivider, so each list shows its own progress bar.
            if (if (tabState.intValue == 0) showLoading.value else showDivider.value) {
                LinearProgressIndicator(Modifier.fillMaxWidth())
            }
            // A non-null value is treated as an error message for the current tab: chatQuery for
            // tab 0 and savedQuery for tab 1.
            val err = if (tabState.intValue == 0) {
                chatQuery.value
            } else {
                savedQuery.value
            }
            if (err != null) {
                Text(err)
                TextButton({
                    // The current tab index is passed so the view model can reload just that list.
                    picker.refresh(tabState.intValue)
                }) {
                    retryTextButton()
                }
            }
            // With weight(1f, fill = false), the list may shrink to leave room for the button row
            // but does not stretch. It stays between 80.dp and 300.dp tall.
            LazyColumn(
                modifier = Modifier.fillMaxWidth().weight(1f, fill = false).heightIn(80.dp, 300.dp),
            ) {
                attachmentItems(messages, selectedMessage, tabState, selectedFiles, picker, showLoading)
            }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                // This text button runs onSend and does not send the selection.
                TextButton(onSend) { cancelTextButtonInDialog() }

                // The enabled check is the only thing stopping the !! from throwing, since the
                // click can fire only while selectedMessage holds a value.
                Button({ onMessageClick(selectedMessage.value!!) }, enabled = selectedMessage.value != null) { sendSelectedItemButton() }
            }
        } else {
            Text(
                if (tabState.intValue == 2) "Choose photos to review, edit and caption before sending."
                else "Choose a document from your phone. You can review it before sending.",
                Modifier.padding(0.dp, 20.dp)
            )
            // Tab 2 opens the photo picker, and any tab above 2 opens the document picker.
            Button(if (tabState.intValue == 2) onPickPhotos else onPickDocuments) {
                selectButton()
            }
        }
    }
}
