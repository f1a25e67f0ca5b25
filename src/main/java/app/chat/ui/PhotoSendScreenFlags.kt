package app.chat.ui

import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/** The photo send screen's flag reader, under the class name its Java callers use (PhotoSendScreen.kt's own is private to that file). */
object PhotoSendScreen {
    @JvmStatic
    fun readFlag(flags: MutableState<Boolean>): Boolean = flags.value

    /**
     * Stand-in for PhotoSendScreen.kt's send screen (out, issue 41) that ChatScreenContent2 calls under this name: the
     * photos with a caption, sent as an album ([onSend]) or, outside groups, once-viewable ([onSendViewOnce]).
     */
    @Composable
    operator fun invoke(photos: List<Uri>, onDismiss: () -> Unit, onSend: (List<Uri>, String, Boolean) -> Unit, chatTitle: String, onSendViewOnce: ((List<Uri>) -> Unit)?) {
        var caption by remember(photos) { mutableStateOf("") }
        AlertDialog(onDismiss, { TextButton({ onSend(photos, caption, false) }) { Text("Send") } },
            dismissButton = { onSendViewOnce?.let { TextButton({ it(photos) }) { Text("View once") } } }, title = { Text("Send to $chatTitle") },
            text = {
                Column {
                    photos.forEach { AsyncImage(it, "Photo", Modifier.fillMaxWidth().heightIn(max = 160.dp)) }
                    OutlinedTextField(caption, { caption = it }, Modifier.fillMaxWidth(), placeholder = { Text("Add a caption") })
                }
            })
    }
}
