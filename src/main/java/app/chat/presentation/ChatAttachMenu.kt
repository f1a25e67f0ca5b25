package app.chat.presentation

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

/** The chat's attach menu: photos (up to 10), a video, file or audio file, and a voice note, through the media senders. */
@Composable
fun ChatAttachMenu(viewModel: ChatViewModel) {
    var open by remember { mutableStateOf(false) }
    var kind by remember { mutableStateOf("file") }
    val recording by viewModel.recordingState.collectAsState()
    val error by viewModel.errorMessage.collectAsState()
    val caption = remember { mutableStateOf<String?>(null) }
    val photos = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) { ChatMediaSender(viewModel, caption)(it.take(10), "", false) }
    val media = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri -> uri?.let { viewModel.sendMedia(it, kind, "") } }
    val mic = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission(), ChatCallback2(viewModel, 0))
    IconButton(onClick = { open = true }) { Icon(Icons.Default.Add, "Attach") }
    DropdownMenu(open, { open = false }) {
        DropdownMenuItem({ Text("Photos") }, { open = false; photos.launch("image/*") })
        listOf("Video" to "video", "File" to "file", "Audio file" to "audio").forEach { (label, type) ->
            DropdownMenuItem({ Text(label) }, { open = false; kind = type; media.launch(if (type == "file") "*/*" else "$type/*") })
        }
        if (recording.isActive) DropdownMenuItem({ Text("Stop and send voice") }, { open = false; StopRecordingFunction(viewModel)() })
        else DropdownMenuItem({ Text("Voice message") }, { open = false; mic.launch(Manifest.permission.RECORD_AUDIO) })
    }
    error?.let { message ->
        AlertDialog({ viewModel.errorMessage.value = null }, { TextButton({ viewModel.errorMessage.value = null }) { Text("OK") } }, text = { Text(message) })
    }
}
