package app.chat.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.compose.rememberNavController
import app.chat.screen.ChatScreenContent
import app.solronix.navigation.CallNavigator

/** The chat route's body (ChatScreenContent, which shows ChatScreenContent2) for [vm], as chat/{id} shows it. */
@Composable
fun ChatScreen(onBack: () -> Unit, onInfo: () -> Unit, vm: ChatViewModel, info: ChatInfoViewModel? = null,
               onRecord: (String, String, String, String) -> Unit = { _, _, _, _ -> }) {
    val nav = rememberNavController()
    remember { ChatScreenContent(nav, CallNavigator(nav), {}, { _, _ -> }, onRecord, {}) }.Show(vm, info)
}
