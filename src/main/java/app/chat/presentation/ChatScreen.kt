package app.chat.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.chat.ui.ChatComposerBar
import app.solronix.core.model.Message

/**
 * Route chat/{conversationId}: the title bar, the messages (newest at the bottom) and the composer
 * bar, whose send button sends the input through [ChatViewModel.sendMessage].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChatScreen(onBack: () -> Unit, onInfo: () -> Unit, viewModel: ChatViewModel = hiltViewModel()) {
    val messages by viewModel.messages.collectAsState()
    val text by viewModel.inputText.collectAsState()
    val reply by viewModel.replyTo.collectAsState()
    val recording by viewModel.recordingState.collectAsState()
    val conversation by remember { viewModel.friendsRepository.friendFlow(viewModel.conversationId) }.collectAsState(null)
    val me = viewModel.currentUserId()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(conversation?.titleFor(me) ?: "Chat", Modifier.clickable(onClick = onInfo)) },
                navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") } },
                actions = { ChatAttachMenu(viewModel) }, // media: photos, video, files, voice (ChatAttachMenu.kt)
            )
        },
        bottomBar = {
            // No edit message here (it would turn send into "Save edit"); the reply shows as the pending preview.
            ChatComposerBar(null, recording.isActive, {}, reply, { viewModel.replyTo.value = null }, { viewModel.inputText.value = it }, text,
                recording.elapsedMs, recording.levels, {}, {}, false, remember { mutableStateOf(false) }, LocalFocusManager.current,
                LocalSoftwareKeyboardController.current!!, true, viewModel::sendMessage, {}, LocalHapticFeedback.current,
                remember { mutableStateOf(false) })()
        },
    ) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding), reverseLayout = true) {
            items(messages, key = { it.id }) { message -> TextBubble(message, message.senderId == me) }
        }
    }
}

@Composable
private fun TextBubble(message: Message, mine: Boolean) {
    Box(Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 2.dp), contentAlignment = if (mine) Alignment.CenterEnd else Alignment.CenterStart) {
        Surface(shape = RoundedCornerShape(16.dp), color = if (mine) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceVariant) {
            Text(message.text.orEmpty(), Modifier.padding(horizontal = 12.dp, vertical = 8.dp))
        }
    }
}
