/*
 * Renders the chat screen from injected callbacks, the view model and many state holders: a
 * ProfileHeader whose body is ChatScreenContent, then a run of overlays such as viewers, sheets,
 * dialogs and a banner. Each overlay is composed only while its state holder is non-null or reads
 * true, and its dismiss callbacks clear that holder so the next recomposition removes it. Several
 * overlays hand off to others by clearing their own state and setting another's; for example, the
 * MediaViewer and the message action sheet can move a message into replyingMessageState, which
 * opens the ForwardSheet. A LaunchedEffect keyed on the conversation id clears most overlay state
 * whenever the conversation changes.
 */
package app.chat.presentation

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.chat.ui.ActionBanner
import app.chat.ui.AttachmentBrowserSheet
import app.chat.ui.CapturedMediaPreview
import app.chat.ui.ChatRepository
import app.chat.ui.ContactPicker
import app.chat.ui.DocumentOpener
import app.chat.ui.DocumentSaver
import app.chat.ui.FileReviewDialog
import app.chat.ui.ForwardSheet
import app.chat.ui.GroupMembersSheet
import app.chat.ui.LoadingState
import app.chat.ui.MediaViewer
import app.chat.ui.NewMessagesDivider
import app.chat.ui.PhotoSendScreen
import app.chat.ui.SearchBar
import app.chat.ui.ShareDialog
import app.chat.ui.TextInputDialog
import app.chat.ui.VideoReviewSheet
import app.chat.ui.ViewOnceScreen
import app.chat.ui.showDownloadStatus
import app.chat.ui.showSaveStatus
import app.solronix.core.model.ConversationMember
import app.solronix.core.model.Message
import app.solronix.core.model.UserStatus
import app.solronix.navigation.CallNavigator
import app.solronix.ui.ProfileHeader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Body of the chat screen: the header with its scaffold content, followed by the
 * viewers, sheets and dialogs that are shown while their backing state is set.
 */
class ChatScreenContent2(
    val onRetry: () -> Unit,
    val onScrollToEnd: () -> Unit,
    val navigator: SnackbarHostState,
    val chatRepository: ChatRepository,
    val actions: ChatViewModel,
    val onDismissMenu: () -> Unit,
    val inputState: DocumentOpener,
    val replyState: DocumentSaver,
    val conversationState: MutableState<*>,
    val selectionMode: MutableState<Boolean>,
    val selectedIds: MutableState<Set<String>>,
    val strings: CallNavigator,
    val onLinkClick: (String) -> Unit,
    val onAvatarClick: () -> Unit,
    val onReplyClick: () -> Unit,
    val onDeleteClick: () -> Unit,
    val onForwardClick: () -> Unit,
    val isRefreshing: MutableState<Boolean>,
    val onActionConfirm: (String, String, String, String) -> Unit,
    val context: Context,
    val contactSelector: ManagedActivityResultLauncher<String, Boolean>,
    val permissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    val fileSelector: ManagedActivityResultLauncher<String, Boolean>,
    val filePermissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    val onMediaClick: () -> Unit,
    val onFileClick: () -> Unit,
    val mediaHandler: LazyListState,
    val clipboardHelper: CoroutineScope,
    val selectedMessageState: MutableState<*>,
    val pinnedMessageState: MutableState<Message?>,
    val editingMessageState: MutableState<Message?>,
    val isTypingState: State<Boolean>,
    val unreadCountState: MutableState<Int>,
    val draftTextState: MutableState<String>,
    val searchQueryState: MutableState<*>,
    val isSearchingState: MutableState<Boolean>,
    val isMutedState: MutableState<Boolean>,
    val isBlockedState: MutableState<Boolean>,
    val mentionQueryState: MutableState<String>,
    val recordingState: MutableState<Boolean>,
    val isLoadingState: MutableState<Boolean>,
    val isSendingState: MutableState<Boolean>,
    val replyingMessageState: MutableState<Message?>,
    val attachmentsState: MutableState<List<Uri>?>,
    val uploadProgressState: MutableState<LoadingState?>,
    val pendingShareState: MutableState<Pair<Uri, String>?>,
    val cameraUriState: MutableState<Uri?>,
    val linkPreviewState: MutableState<*>,
    val typingUsersState: MutableState<*>,
    val statusState: ClipboardManager,
    val forwardMessageState: MutableState<Message?>,
    val copyMessageState: MutableState<Message?>,
    val deleteMessageState: MutableState<Message?>,
) {
    // Must be called with a BoxWithConstraintsScope receiver. Each overlay's visibility is
    // recomputed from its state on every recomposition, so opening or closing one only requires
    // writing its state holder.
    @Composable
    fun BoxWithConstraintsScope.renderChatContent() {
        // The larger of the system font scale and the theme's body text scale (16sp = 1.0).
        val scale = LocalDensity.current.fontScale
        // With a bodyLarge of 20sp this gives 1.25; with a system font scale of 1.3,
        // effectiveScale becomes max(1.3, 1.25) = 1.3.
        val appFontScale = MaterialTheme.typography.bodyLarge.fontSize.value / 16f
        val effectiveScale = maxOf(scale, appFontScale)
        val hasAvatar = !conversationState.readChatViewState().isGroup &&
            conversationState.readChatViewState().peerUserId.isNotBlank()
        // The avatar is shown only in a one-to-one chat with a non-blank peer id and an effective
        // scale of at most 1.6, so a scale of 1.7 hides it. hasAvatar is also passed on by itself
        // to ChatTopBarActions, so the top bar still knows a peer exists when large text hides the
        // avatar.
        val showAvatar = hasAvatar && effectiveScale <= 1.6f
        val title = when {
            // In selection mode the title becomes the count of selected ids, e.g. three ids give
            // "3 selected"; otherwise it is the conversation title.
            selectionMode.value -> "${selectedIds.readSelectedMessageIds().size} selected"
            else -> conversationState.readChatViewState().title
        }
        // Priority order: typing wins over the member count, and the member count wins over
        // presence. A group whose memberCount is 0 falls through to presenceText.
        val subtitle = when {
            conversationState.readChatViewState().isTyping -> "typing\u2026"
            conversationState.readChatViewState().isGroup &&
                conversationState.readChatViewState().memberCount > 0 -> "${conversationState.readChatViewState().memberCount} members"
            else -> conversationState.readChatViewState().presenceText
        }
        val avatarUrl = conversationState.readChatViewState().avatarUrl
        // Only a null avatarUrl is replaced by fallbackAvatar; a non-null URL is passed through as
        // is.
        val title2 = avatarUrl ?: conversationState.readChatViewState().fallbackAvatar
        val subtitle2: UserStatus = conversationState.readChatViewState().userStatus

        ProfileHeader(
            title = title,
            subtitle = subtitle,
            onBack = onRetry,
            showBackButton = true,
            avatarUrl = title2,
            status = subtitle2,
            avatarSize = 38.dp,
            headerHeight = 56.dp,
            onTitleClick = onScrollToEnd,
            snackbarHostState = navigator,
            actions = {
                ChatTopBarActions(
                    hasAvatar, strings, conversationState, showAvatar, hasAvatar, actions,
                    onLinkClick, selectionMode, onAvatarClick, onReplyClick, onDeleteClick,
                    selectedIds, onForwardClick, isRefreshing
                )
            }
        ) { inner ->
            ChatScreenContent(
                inner, actions, onActionConfirm, chatRepository, context, contactSelector, permissionLauncher,
                fileSelector, filePermissionLauncher, onMediaClick, onFileClick, conversationState, mediaHandler,
                inputState, clipboardHelper, strings, selectionMode, selectedIds, selectedMessageState,
                pinnedMessageState, editingMessageState, isTypingState, unreadCountState, draftTextState,
                searchQueryState, isSearchingState, isMutedState, isBlockedState, mentionQueryState,
                recordingState, isLoadingState, isSendingState
            )
        }

        // The ViewOnceScreen stays up while pinnedMessageState holds a message; closing it writes
        // null.
        pinnedMessageState.readSelectedMessage()?.let { vm ->
            ViewOnceScreen(vm, { pinnedMessageState.value = null })
        }

        // The MediaViewer is driven by editingMessageState. Every callback clears that state
        // first, so the viewer closes before any follow-up overlay or action takes effect.
        editingMessageState.readReplyMessage()?.let { vm ->
            MediaViewer(
                vm,
                { editingMessageState.value = null },
                { message ->
                    editingMessageState.value = null
                    // Moving the message into replyingMessageState opens the ForwardSheet composed
                    // further down.
                    replyingMessageState.value = message
                },
                { message ->
                    actions.deleteMessage(message)
                    editingMessageState.value = null
                },
                { uris ->
                    editingMessageState.value = null
                    // Setting attachmentsState opens the PhotoSendScreen block below with these
                    // URIs.
                    attachmentsState.value = uris
                },
                {
                    editingMessageState.value = null
                    // indexOf compares by equality against the current message list; it returns -1
                    // when the message is no longer present, and then no scroll happens.
                    val index = conversationState.readChatViewState().messages.indexOf(vm)
                    if (index >= 0) {
                        // animateScrollToItem is a suspend function, so it runs in the injected
                        // coroutine scope instead of directly in the callback.
                        clipboardHelper.launch { mediaHandler.animateScrollToItem(index) }
                    }
                },
                {
                    editingMessageState.value = null
                    // The viewer's last callback passes the current conversation id to
                    // onLinkClick, not anything from the viewed message.
                    onLinkClick(conversationState.readChatViewState().conversationId)
                }
            )
        }

        // The AttachmentBrowserSheet is shown while isSearchingState reads true. It lists the
        // conversation's messages, and each choice closes the sheet before opening the camera, the
        // file picker or scrolling to the message.
        if (isSearchingState.readShowContactPicker()) {
            val conv = conversationState.readChatViewState().messages
            AttachmentBrowserSheet(
                conv,
                { isSearchingState.value = false },
                {
                    isSearchingState.value = false
                    // The sheet is closed before the camera is opened, so it is gone when the
                    // result returns.
                    chatRepository.openCamera()
                },
                {
                    isSearchingState.value = false
                    chatRepository.openFilePicker()
                },
                { message ->
                    isSearchingState.value = false
                    actions.scrollToMessage(message)
                },
            )
        }

        // The ContactPicker is driven by isMutedState. Its second callback closes it and also
        // calls onDismissMenu.
        if (isMutedState.readShowEmojiPickerFlag()) {
            ContactPicker(
                { isMutedState.value = false },
                {
                    isMutedState.value = false
                    onDismissMenu()
                },
                { item ->
                    isMutedState.value = false
                    // The picked friend or organization goes as a contact card: its name and phone.
                    clipboardHelper.launch { actions.shareContact(item.displayName(), item.phone.orEmpty()) }
                },
            )
        }

        // pendingShareState holds the file URI and its display name together; the chat title is
        // passed to the dialog as its third argument.
        pendingShareState.readSelectedImages()?.let { (uri, fileName) ->
            val paths = conversationState.readChatViewState().title
            FileReviewDialog(
                uri,
                fileName,
                paths,
                { pendingShareState.value = null },
                {
                    // The file is sent before the state is cleared. uri and fileName were
                    // destructured from the pair, so clearing the state does not affect the values
                    // already captured.
                    actions.sendFile(uri, fileName)
                    pendingShareState.value = null
                }
            )
        }

        // The effect runs on first composition and again whenever the conversation id changes, so
        // open overlays do not carry over into another conversation. States not listed here, such
        // as recordingState, isBlockedState, isLoadingState, deleteMessageState,
        // forwardMessageState, copyMessageState, isSendingState and isRefreshing, keep their
        // values across that change.
        LaunchedEffect(conversationState.readChatViewState().conversationId) {
            attachmentsState.value = null
            cameraUriState.value = null
            pendingShareState.value = null
            uploadProgressState.value = null
            editingMessageState.value = null
            replyingMessageState.value = null
            isSearchingState.value = false
            isMutedState.value = false
            pinnedMessageState.value = null
        }

        // The download status comes from inputState's dialog value, and dismissal goes back
        // through inputState's own method.
        showDownloadStatus(inputState.downloadProgressDialog.value, inputState::dismissDownloadDialog)

        // The save status reads replyState's dialog value and is dismissed through replyState's
        // method.
        showSaveStatus(replyState.saveStatusDialog.value, replyState::dismissSaveStatus)

        // The ShareDialog is shown while the share dialog state is non-null, with share targets
        // read from typingUsersState; sending, creating a circle and dismissing all delegate to
        // the view model.
        linkPreviewState.readShareDialogState()?.let { state ->
            ShareDialog(
                state,
                typingUsersState.readShareTargets(),
                { target, note -> actions.shareToUser(target, note) },
                { groupId, name, message, extra -> actions.shareToGroup(groupId, name, message, extra) },
                actions::createCircle,
                actions::dismissShareDialog
            )
        }

        attachmentsState.readSelectedVideos()?.let { uris ->
            val chatTitle = conversationState.readChatViewState().title
            // View-once sending is offered only outside groups. In a group a null callback is
            // passed, while the normal send path still receives the viewOnce flag from the screen.
            val onSendViewOnce: ((List<Uri>) -> Unit)? = if (conversationState.readChatViewState().isGroup) {
                null
            } else {
                { selected ->
                    actions.sendViewOnce(selected)
                    attachmentsState.value = null
                }
            }
            // Both sending and cancelling clear attachmentsState, which closes the
            // PhotoSendScreen.
            PhotoSendScreen(
                uris,
                { attachmentsState.value = null },
                { selected, caption, viewOnce ->
                    actions.sendMedia(selected, caption, viewOnce)
                    attachmentsState.value = null
                },
                chatTitle,
                onSendViewOnce
            )
        }

        // The VideoReviewSheet is shown while uploadProgressState holds an item; a successful send
        // clears it the same way cancelling does.
        uploadProgressState.readUploadProgress()?.let { item ->
            VideoReviewSheet(
                item,
                { uploadProgressState.value = null },
                { media, caption ->
                    actions.sendReviewedMedia(media, caption)
                    uploadProgressState.value = null
                }
            )
        }

        // The preview is shown for a captured URI until it is sent or dismissed; both paths write
        // null to cameraUriState.
        cameraUriState.readCameraUri()?.let { uri ->
            CapturedMediaPreview(
                uri,
                { cameraUriState.value = null },
                { capturedUri, caption ->
                    actions.sendCapturedMedia(capturedUri, caption)
                    cameraUriState.value = null
                }
            )
        }

        // The ForwardSheet is shown while replyingMessageState holds a message. Its result string
        // is shown as a snackbar from a coroutine, because showSnackbar suspends until it is
        // dismissed.
        replyingMessageState.readReplyingMessage()?.let { message ->
            ForwardSheet(
                message,
                { replyingMessageState.value = null },
                { result ->
                    replyingMessageState.value = null
                    clipboardHelper.launch { navigator.showSnackbar(result) }
                },
            )
        }

        // The action sheet is shown while the view state carries an actionMessage. Callbacks that
        // open another overlay call dismissMessageActions first and then set that overlay's state;
        // the rest delegate straight to the view model.
        conversationState.readChatViewState().actionMessage?.let { message ->
            MessageActionSheet(
                message,
                conversationState.readChatViewState().conversationId,
                conversationState.readChatViewState().isGroup,
                { actions.dismissMessageActions() },
                { actions.replyTo(message) },
                { emoji -> actions.react(message, emoji) },
                { actions.editMessage(message) },
                {
                    actions.dismissMessageActions()
                    // This opens the ForwardSheet with the message.
                    replyingMessageState.value = message
                },
                { actions.copyMessage(message, statusState, clipboardHelper, navigator) },
                { actions.pinMessage(message) },
                { actions.starMessage(message) },
                { actions.deleteForMe(message) },
                { actions.saveMessage(message, replyState) },
                { actions.reportMessage(message, onActionConfirm) },
                { actions.blockSender(message, onActionConfirm) },
                { actions.deleteForEveryone(message, onActionConfirm) },
                { actions.openSender(message, onActionConfirm) },
                {
                    actions.dismissMessageActions()
                    // Setting forwardMessageState opens the GroupMembersSheet block below.
                    forwardMessageState.value = message
                },
                {
                    actions.dismissMessageActions()
                    // Setting copyMessageState shows the ActionBanner further down with this
                    // message's text.
                    copyMessageState.value = message
                },
                { actions.shareMessage(context, message) },
                { actions.openMessageExternally(context, message) },
                { actions.requestPermissionAction(context, filePermissionLauncher, isBlockedState) },
                { actions.translateMessage(message, onActionConfirm) },
                { actions.showMessageDetails(message, onActionConfirm) },
                {
                    actions.dismissMessageActions()
                    // The message text, or an empty string when the text is null, is used as the
                    // draft for the NewMessagesDivider editor, which opens because recordingState
                    // is set to true.
                    mentionQueryState.value = message.text ?: ""
                    recordingState.value = true
                },
                {
                    actions.dismissMessageActions()
                    // Setting deleteMessageState opens the MessageInfoDialog, which shows the
                    // message along with the conversation id.
                    deleteMessageState.value = message
                },
                { actions.startSelection(message, selectionMode, selectedIds) }
            )
        }

        // Closing the dialog writes null, which removes it on the next recomposition.
        deleteMessageState.readDeleteMessage()?.let { message ->
            MessageInfoDialog(message, conversationState.readChatViewState().conversationId) {
                deleteMessageState.value = null
            }
        }

        // The sheet opens when a message is waiting to be forwarded or when isSendingState reads
        // true. In the second case shared is null, so shareCircle and shareClub are null and
        // shareToMember receives a null message.
        if (forwardMessageState.value != null || isSendingState.readIsSending()) {
            val shared = forwardMessageState.value
            val listState2: List<ConversationMember> = conversationState.readChatViewState().members
            val paths = conversationState.readChatViewState().conversationId
            // The text is parsed once for the name and once for the type; if parsing yields null,
            // both values are null.
            val shareCircle = shared?.let { SharedCircleParser.parse(it.text)?.name }
            val shareClub = shared?.let { SharedCircleParser.parse(it.text)?.type }
            GroupMembersSheet(
                listState2,
                paths,
                shareCircle,
                shareClub,
                {
                    forwardMessageState.value = null
                    isSendingState.value = false
                },
                { memberId, name, circle, club ->
                    forwardMessageState.value = null
                    isSendingState.value = false
                    // shared was captured during this composition, so clearing forwardMessageState
                    // just before this call does not change the message that is passed.
                    actions.shareToMember(shared, memberId, name, circle, club)
                }
            )
        }

        copyMessageState.readPinnedOrNull()?.let { pinned ->
            val bannerText = pinned.text ?: ""
            // A pinned message with null text shows an empty banner, and closing the banner clears
            // copyMessageState.
            ActionBanner(bannerText, { copyMessageState.value = null }, null)
        }

        // The NewMessagesDivider editor is driven by recordingState. Both cancelling and saving
        // reset it and empty mentionQueryState, so the next open starts from a freshly set draft.
        if (recordingState.readIsTrue()) {
            val divDraft = mentionQueryState.readStringOf()
            NewMessagesDivider(
                {
                    recordingState.value = false
                    mentionQueryState.value = ""
                },
                { original, edited ->
                    actions.editMessageText(original, edited)
                    recordingState.value = false
                    mentionQueryState.value = ""
                },
                divDraft
            )
        }

        // The SearchBar is shown while isBlockedState reads true; submitting a query closes it
        // before passing the query on.
        if (isBlockedState.readIsBlocked()) {
            SearchBar(
                { isBlockedState.value = false },
                { query ->
                    isBlockedState.value = false
                    actions.submitQuery(query)
                }
            )
        }

        // The TextInputDialog is shown while isLoadingState reads true; submitting closes it and
        // then hands the text to the view model.
        if (isLoadingState.readIsLoading()) {
            TextInputDialog(
                { isLoadingState.value = false },
                { text ->
                    isLoadingState.value = false
                    actions.submitText(text)
                }
            )
        }

        // The wallpaper sheet is shown while isRefreshing reads true, starting from the current
        // wallpaper and dimming flag.
        if (isRefreshing.readIsRefreshing()) {
            val cw = conversationState.readChatViewState().wallpaper
            val cc = conversationState.readChatViewState().wallpaperDimmed
            ChatWallpaperSheet(
                cw,
                cc,
                { wallpaper -> actions.setWallpaper(wallpaper) },
                {
                    // Choosing a wallpaper leaves the sheet open, but resetting, changing the
                    // dimming, using a background photo or dismissing all close it.
                    actions.resetWallpaper()
                    isRefreshing.value = false
                },
                { dimmed ->
                    actions.setWallpaperDimmed(dimmed)
                    isRefreshing.value = false
                },
                { isRefreshing.value = false },
                { photo -> actions.useBackgroundPhoto(photo); isRefreshing.value = false }
            )
        }
    }
}
