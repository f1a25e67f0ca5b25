package app.chat.presentation

import app.preferences.dataStore

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.chat.ui.DocumentOpener
import app.chat.ui.DocumentSaver
import app.preferences.ChatBackground
import app.preferences.settingsDataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import util.firstUrlOrNull
import app.chat.ui.PickedContact
import app.load.state.LoadState
import app.solronix.core.model.Message
import groups.GroupDetailViewModel
import groups.deleteGroup

// The names the chat screen's callbacks (ChatAction, ChatActionRunner, ChatActionCallback) call for ChatViewModel and its neighbours' members.

/** Opens the action sheet of [message]; null closes it. */
fun ChatViewModel.selectMessage(message: Message?) = setSelectedMessage(message)

fun NavController.navigateBack() = navigateUp()

/** A message pushed as a note keeps its caption as the note's title. */
val Message.summary get() = caption

val PickedContact.phoneNumber get() = phone

/** Deletes the group; [onDeleted] runs once it is gone. */
suspend fun GroupDetailViewModel.deleteGroup(onDeleted: () -> Unit) {
    if (groupRepository.deleteGroup(groupId) is LoadState.Success) onDeleted()
}

// --- ChatScreenContent2: its state readers, the view state's names and the view model members it calls ---

fun MutableState<Set<String>>.readSelectedMessageIds() = value
fun MutableState<*>.readChatViewState() = value as ChatUiState

// The chat top bar reads the chat id under this name (ChatScaffoldContent).
val ChatUiState.chatId get() = conversationId
fun <T> MutableState<T>.readSelectedMessage() = value
fun <T> MutableState<T>.readReplyMessage() = value
fun <T> MutableState<T>.readSelectedImages() = value
fun <T> MutableState<T>.readSelectedVideos() = value
fun <T> MutableState<T>.readUploadProgress() = value
fun <T> MutableState<T>.readCameraUri() = value
fun <T> MutableState<T>.readReplyingMessage() = value
fun <T> MutableState<T>.readDeleteMessage() = value
fun <T> MutableState<T>.readPinnedOrNull() = value
fun MutableState<String>.readStringOf() = value
fun MutableState<Boolean>.readShowContactPicker() = value
fun MutableState<Boolean>.readShowEmojiPickerFlag() = value
fun MutableState<Boolean>.readIsSending() = value
fun MutableState<Boolean>.readIsTrue() = value
fun MutableState<Boolean>.readIsBlocked() = value
fun MutableState<Boolean>.readIsLoading() = value
fun MutableState<Boolean>.readIsRefreshing() = value

val ChatUiState.peerUserId get() = otherUserId
val ChatUiState.isTyping get() = isOtherTyping
val ChatUiState.presenceText get() = subtitle.orEmpty()
val ChatUiState.fallbackAvatar get() = otherUserAvatar
val ChatUiState.userStatus get() = otherUserStatus
val ChatUiState.actionMessage get() = selectedMessage
val ChatUiState.wallpaper get() = chatBackground

/** Dims this chat's background (the wallpaper sheet's switch); kept with the chat's own background. */
val ChatViewModel.wallpaperDimmedKey get() = booleanPreferencesKey("chat_background_dimmed_$conversationId")
val ChatViewModel.wallpaperDimmed get() = context.settingsDataStore.data.map { it[wallpaperDimmedKey] == true }

fun ChatViewModel.setWallpaperDimmed(dimmed: Boolean) {
    viewModelScope.launch { context.settingsDataStore.edit { it[wallpaperDimmedKey] = dimmed } }
}

fun ChatViewModel.setWallpaper(wallpaper: ChatBackground) {
    viewModelScope.launch { settingsPreferences.dataStore.drop(conversationId); selectChatBackground(this@setWallpaper, wallpaper) }
}

/** The wallpaper sheet's photo: kept app-wide, then drawn in this chat (UseGlobalBackgroundContinuation). */
fun ChatViewModel.useBackgroundPhoto(picked: android.net.Uri) {
    viewModelScope.launch {
        runCatching { settingsPreferences.dataStore.keep(picked) }.onFailure { errorMessage.value = "Couldn't read that photo" }
            .onSuccess { UseGlobalBackgroundContinuation(this@useBackgroundPhoto)() }
    }
}

/** The kept photo while this chat draws it. */
val ChatViewModel.backgroundPhoto get() = settingsPreferences.dataStore.photoFor(conversationId)

fun ChatViewModel.resetWallpaper() {
    viewModelScope.launch { settingsPreferences.dataStore.drop(conversationId); resetChatBackground(this@resetWallpaper) }
}

fun ChatViewModel.dismissMessageActions() = setSelectedMessage(null)

fun ChatViewModel.deleteMessage(message: Message) = deleteForMe(message)

/** The files browser's pick: the chat body scrolls to this chat's message with this id, or sends the picked file of another chat here. */
fun ChatViewModel.scrollToMessage(messageId: String) {
    scrollTarget.value = messageId
}

/** The files browser's pick [id], a file of another chat, sent into this chat with the composer's text as its caption (forwardMessageCoroutine). */
fun ChatViewModel.sendBrowsedFile(browser: AttachmentBrowserViewModel, id: String) {
    browser.filesState.value.firstOrNull { it.id == id }?.let { viewModelScope.launch { forwardMessageCoroutine(it, this@sendBrowsedFile) } }
}

/** A reviewed file goes out as [kind] ("image", "video", "audio", else a file). */
fun ChatViewModel.sendFile(uri: Uri, kind: String) = sendMedia(uri, kind, "")

/** The photo send screen's album; [keepOriginal] sends full resolution. */
fun ChatViewModel.sendMedia(uris: List<Uri>, caption: String, keepOriginal: Boolean) {
    viewModelScope.launch { sendImageAlbum(caption, uris, keepOriginal) }
}

fun ChatViewModel.sendViewOnce(uris: List<Uri>) {
    uris.forEach { uri -> viewModelScope.launch { sendViewOnce(uri, conversationId, "") } }
}

fun ChatViewModel.sendReviewedMedia(media: Uri, caption: String?) = sendMedia(media, "video", caption.orEmpty())

fun ChatViewModel.sendCapturedMedia(uri: Uri, caption: String) = sendAttachment(uri, caption, null)

/** Saves a file message to the device's Downloads. */
fun ChatViewModel.saveMessage(message: Message, saver: DocumentSaver) {
    dismissMessageActions()
    saver.save(message)
}

/** The sheet's Delete for everyone asks first (ChatDeletePrompt). */
fun ChatViewModel.deleteForEveryone(message: Message, onAction: (String, String, String, String) -> Unit) {
    dismissMessageActions()
    dismissDialog(message)
}

/**
 * The sheet's actions that the route carries out (report and block through the chat info model, the sender's
 * profile, translation): [onAction] gets the action's name, the chat, the message and its sender.
 */
private fun ChatViewModel.routeAction(action: String, message: Message, onAction: (String, String, String, String) -> Unit) {
    dismissMessageActions()
    onAction(action, conversationId, message.id, message.senderId)
}

fun ChatViewModel.reportMessage(message: Message, onAction: (String, String, String, String) -> Unit) = routeAction("report", message, onAction)
fun ChatViewModel.blockSender(message: Message, onAction: (String, String, String, String) -> Unit) = routeAction("block", message, onAction)
fun ChatViewModel.openSender(message: Message, onAction: (String, String, String, String) -> Unit) = routeAction("profile", message, onAction)
fun ChatViewModel.translateMessage(message: Message, onAction: (String, String, String, String) -> Unit) = routeAction("translate", message, onAction)
fun ChatViewModel.showMessageDetails(message: Message, onAction: (String, String, String, String) -> Unit) = routeAction("record", message, onAction)

/** Shares the message's text or link through the system's share sheet. */
fun ChatViewModel.shareMessage(context: Context, message: Message) {
    dismissMessageActions()
    val text = message.text ?: message.mediaUrl ?: return
    val send = android.content.Intent(android.content.Intent.ACTION_SEND).setType("text/plain").putExtra(android.content.Intent.EXTRA_TEXT, text)
    context.startActivity(android.content.Intent.createChooser(send, null).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK))
}

/** Opens the message's media or link in another app. */
fun ChatViewModel.openMessageExternally(context: Context, message: Message) {
    dismissMessageActions()
    val target = message.mediaUrl ?: message.text?.firstUrlOrNull() ?: return
    runCatching { context.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, Uri.parse(target)).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)) }
}

/** Asks for the storage permission that saving to the device needs below Android 10; [granted] is set when it is held. */
fun ChatViewModel.requestPermissionAction(context: Context, launcher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>, granted: MutableState<Boolean>) {
    val permission = android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    if (android.os.Build.VERSION.SDK_INT >= 29 || context.checkSelfPermission(permission) == android.content.pm.PackageManager.PERMISSION_GRANTED) granted.value = true
    else launcher.launch(arrayOf(permission))
}

/** Saves [edited] as the new text of this user's latest message reading [original]; blank or unchanged text edits nothing. */
fun ChatViewModel.editMessageText(original: String, edited: String) {
    editMessage(messages.value.lastOrNull { it.senderId == currentUserId() && it.text == original } ?: return)
    inputText.value = edited
    saveEdit()
}

/** The in-chat search's query: the list shows the messages holding it. */
fun ChatViewModel.submitQuery(query: String) {
    searchQuery.value = query
    isSearching.value = true
}

/** Sends a typed text (the text dialog's send). */
fun ChatViewModel.submitText(text: String) {
    inputText.value = text
    sendMessage()
}

val DocumentOpener.downloadProgressDialog get() = state
fun DocumentOpener.dismissDownloadDialog() = ForwardSheetDismissRef(this)()
val DocumentSaver.saveStatusDialog get() = state
fun DocumentSaver.dismissSaveStatus() = ActionSheetDismissRef(this)()

/** The forward sheet's result, as ChatScreenContent2 shows it: the number of chats it went to. */
suspend fun androidx.compose.material3.SnackbarHostState.showSnackbar(forwarded: Int) = ForwardResultEffect(this, forwarded)()

// ChatScreenContent2's share dialog: the message shared (ChatViewModel.shareDialog) and the chats it can go to.
fun MutableState<*>.readShareDialogState() = value as Message?
@Suppress("UNCHECKED_CAST")
fun MutableState<*>.readShareTargets() = value as List<app.solronix.core.model.Conversation>? ?: emptyList()

/** Sends [text] to the chat [chatId] as this user. */
private fun ChatViewModel.sendTo(chatId: String, text: String) {
    if (text.isBlank()) return
    viewModelScope.launch { messageRepository.sendText(chatId, currentUserId(), "", text, java.util.UUID.randomUUID().toString(), null) }
}

/** The shared message's text, after the note, goes to the one-to-one chat [chatId]. */
fun ChatViewModel.shareToUser(chatId: String, note: String) {
    sendTo(chatId, listOf(note, shareDialog.value?.text.orEmpty()).filter { it.isNotBlank() }.joinToString("\n"))
    dismissShareDialog()
}

/** The same for the group chat [groupId] ([name] is its title). */
fun ChatViewModel.shareToGroup(groupId: String, name: String, message: Message, note: String) {
    sendTo(groupId, listOf(note, message.text.orEmpty()).filter { it.isNotBlank() }.joinToString("\n"))
    dismissShareDialog()
}

/** Makes a circle named [name] of this chat's members. */
fun ChatViewModel.createCircle(name: String) {
    viewModelScope.launch {
        val members = friendsRepository.friendFlow(conversationId).first()?.members.orEmpty().map { it.userId }
        (groupRepository as? app.friends.DefaultGroupRepository)?.createCircle(name, "private", members, app.solronix.core.model.CircleType.GENERAL)
    }
    dismissShareDialog()
}

fun ChatViewModel.dismissShareDialog() { shareDialog.value = null }

/** The members sheet's pick: the member is mentioned in the composer. */
fun ChatViewModel.shareToMember(shared: Message?, memberId: String, name: String, circle: String?, club: String?) {
    inputText.value = inputText.value + "@$name "
}

/** A circle shared in a message's text as "circle:<type>:<name>". */
object SharedCircleParser {
    class SharedCircle(val name: String, val type: String)

    fun parse(text: String?): SharedCircle? {
        val parts = text?.takeIf { it.startsWith("circle:") }?.split(":", limit = 3) ?: return null
        return if (parts.size == 3) SharedCircle(parts[2], parts[1]) else null
    }
}

/** ChatListener kind 0: the list scrolls to the referenced message at [index] of [messages]. */
internal suspend fun scrollToMessage(messages: List<Message>, index: Int, state: androidx.compose.foundation.lazy.LazyListState) = state.animateScrollToItem(index)

/** ChatMessageHandler kind 0's name for [app.chat.ui.DocumentOpener.open]. */
fun app.chat.ui.DocumentOpener.openDocument(message: Message) = open(message)
