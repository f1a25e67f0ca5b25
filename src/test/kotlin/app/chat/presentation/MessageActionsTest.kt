/*
 * Drives the chat screen's per-message actions end to end with Compose UI tests under Robolectric,
 * against backend users made fresh in each test. Each test builds users, chats and a ChatViewModel
 * through the shared ChatViewModelTest helper and sends messages through it. It then renders the
 * screen, long-presses a message to open its action sheet and picks an entry. The effect is
 * checked in the view model's state flows or in the rows the server returns. The private helpers
 * act, sentAndActed and actedOnTheOthers bundle the long-press-and-pick step. Server checks poll
 * with waitFor or until, because sends and syncs finish after the click returns.
 */
package app.chat.presentation

import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.performScrollTo
import app.solronix.core.network.rest.SupabaseRestApi
import kotlinx.serialization.json.jsonPrimitive
import androidx.lifecycle.viewModelScope
import app.friends.ChatStreamSource
import app.chat.ui.ForwardSheet
import app.solronix.core.model.User
import app.friends.syncConversations
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import chatlayout.ChatLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasText
import app.solronix.core.model.MessageStatus
import groups.GroupTesting
import java.io.ByteArrayOutputStream
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.robolectric.Shadows.shadowOf
import testing.rows
import testing.setThemed
import testing.until
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendUser
import theme.AppTheme

@RunWith(RobolectricTestRunner::class)
class MessageActionsTest {
    /**
     * Compose test rules accept one setContent per test, so every test here renders exactly one
     * screen.
     */
    @get:Rule val compose = createComposeRule()
    /**
     * Helper that creates chats and view models, sends messages, reads server rows and polls
     * conditions; all tests share it.
     */
    private val setup = ChatViewModelTest()

    /**
     * Renders ChatScreen in a light, English, unscaled, compact theme, so label lookups such as
     * "Reply" match the English text; both screen callbacks do nothing.
     */
    private fun show(vm: ChatViewModel) = compose.setContent {
        AppTheme(darkTheme = false, fontScale = 1f, languageTag = "en", chatLayout = ChatLayout.COMPACT) { ChatScreen({}, {}, vm) }
    }

    @Test
    fun replyFromTheActionSheetAnswersTheMessage() {
        val user = BackendUser()
        val chat = setup.chat(user)
        val vm = setup.chatViewModel(user, chat)
        val question = setup.send(vm, "Question")
        show(vm)
        compose.onNodeWithText("Question").performTouchInput { longClick() }
        compose.onNodeWithText("Reply").performClick()
        compose.onNodeWithTag("chat-message-input").performTextInput("Answer")
        compose.onNodeWithContentDescription("Send message").performClick()
        // Two rows means the question and the answer have both reached the server.
        setup.waitFor { setup.serverMessages(user, chat).size == 2 }
        assertEquals(question.remoteId, setup.serverMessages(user, chat).first { it.body == "Answer" }.replyToMessageId)
    }

    @Test
    fun theReplyAndTheEditAboveTheComposerAreDroppedByTheirCancel() {
        val user = BackendUser()
        val vm = setup.chatViewModel(user, setup.chat(user))
        val question = setup.send(vm, "Question")
        show(vm)
        compose.onNodeWithText("Question").performTouchInput { longClick() }
        compose.onNodeWithText("Reply").performClick()
        compose.onNodeWithContentDescription("Cancel reply").performClick()
        compose.waitUntil(30_000) { vm.replyTo.value == null }
        vm.editMessage(question)
        compose.onNodeWithContentDescription("Cancel edit").performClick()
        compose.waitUntil(30_000) { vm.editingMessage.value == null && vm.inputText.value == "" }
    }

    @Test
    fun copyFromTheActionSheetPutsTheTextOnTheClipboard() {
        val user = BackendUser()
        val vm = setup.chatViewModel(user, setup.chat(user))
        setup.send(vm, "Copy me")
        lateinit var clipboard: ClipboardManager
        compose.setContent {
            clipboard = LocalClipboardManager.current
            AppTheme(darkTheme = false, fontScale = 1f, languageTag = "en", chatLayout = ChatLayout.COMPACT) { ChatScreen({}, {}, vm) }
        }
        compose.onNodeWithText("Copy me").performTouchInput { longClick() }
        // Copy can sit below the sheet's visible rows, so it is scrolled into view before the
        // click.
        compose.onNodeWithText("Copy").performScrollTo().performClick()
        // Lets the click's handler run before the clipboard is read.
        compose.waitForIdle()
        assertEquals("Copy me", clipboard.getText()?.text)
    }

    @Test
    fun anEditIsSavedOnTheServer() {
        val user = BackendUser()
        val chat = setup.chat(user)
        val vm = setup.chatViewModel(user, chat)
        vm.editMessage(setup.send(vm, "Helo"))
        // Typed as the composer does (its handler keeps the text as the chat's draft).
        ChatInputHandler(1, vm, ChatViewModel::class.java, "onInputChanged", "onInputChanged(Ljava/lang/String;)V", 0)("Hello")
        vm.sendMessage()
        // The single local message now reads "Hello".
        setup.waitFor { vm.messages.value.single().text == "Hello" }
        // One server row with the new body shows the edit replaced the old text rather than adding
        // a row.
        assertEquals(listOf("Hello"), setup.serverMessages(user, chat).map { it.body })
        // The saved edit leaves no draft for the chat's next opening.
        assertEquals("", vm.draftStore.draft(vm.chatId))
    }

    @Test
    fun aReactionOfTheOtherUserReachesTheServerAndIsTakenBack() {
        val (sender, reader) = BackendUser() to BackendUser()
        val chat = setup.chat(sender, reader)
        setup.send(setup.chatViewModel(sender, chat), "Hi")
        val vm = setup.chatViewModel(reader, chat)
        // The reader's view model must first receive the sender's message before it can react to
        // it.
        setup.waitFor { vm.messages.value.isNotEmpty() }
        vm.react(vm.messages.value.single(), "👍")
        setup.waitFor { setup.serverMessages(sender, chat).single().reactions?.containsKey("👍") == true }
        // The server keeps each emoji's reacting user ids as a JSON array, so one reaction by the
        // reader prints as an array holding only the reader's id.
        assertEquals("[\"${reader.id}\"]", setup.serverMessages(sender, chat).single().reactions!!["👍"].toString())
        // Waiting for the local copy to carry the reaction means the second call acts on a message
        // that already has it.
        setup.waitFor { vm.messages.value.single().reactions.isNotEmpty() }
        vm.react(vm.messages.value.single(), "👍")
        setup.waitFor { setup.serverMessages(sender, chat).single().reactions?.isEmpty() == true }
    }

    @Test
    fun deleteForMeKeepsTheServerRowAndDeleteForEveryoneRemovesIt() {
        val user = BackendUser()
        val chat = setup.chat(user)
        val vm = setup.chatViewModel(user, chat)
        vm.deleteForMe(setup.send(vm, "Mine only"))
        setup.waitFor { vm.messages.value.isEmpty() }
        assertEquals(listOf("Mine only"), setup.serverMessages(user, chat).map { it.body })
        vm.deleteForEveryone(setup.send(vm, "Everyone"))
        // Both conditions are polled together because the local removal and the server delete can
        // land at different times.
        setup.waitFor { vm.messages.value.isEmpty() && setup.serverMessages(user, chat).size == 1 }
        assertEquals(listOf("Mine only"), setup.serverMessages(user, chat).map { it.body })
    }

    @Test
    fun deleteForEveryoneFromTheSheetAsksThenDeletes() {
        val user = BackendUser()
        val chat = setup.chat(user)
        val vm = setup.chatViewModel(user, chat)
        setup.send(vm, "Gone for all")
        show(vm)
        compose.onNodeWithText("Gone for all").performTouchInput { longClick() }
        compose.onNodeWithText("Delete for everyone").performScrollTo().performClick()
        // Checked straight after the sheet click: nothing is deleted before the confirmation.
        assertEquals(1, setup.serverMessages(user, chat).size)
        compose.onNodeWithText("Delete").performClick()
        setup.waitFor { setup.serverMessages(user, chat).isEmpty() && vm.messageToDelete.value == null }
    }

    @Test
    fun forwardSendsTheMessageToTheTickedChatAndContact() {
        val (me, other, contact) = Triple(BackendUser(), BackendUser(), BackendUser())
        val (source, target) = setup.chat(me) to setup.chat(me, other)
        val vm = setup.chatViewModel(me, source)
        val message = setup.send(vm, "Pass it on")
        // A contact without a chat with me gets a direct chat.
        val contacts = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ChatStreamSource::class.java)) { _, _, _ -> flowOf(listOf(User(contact.id, "Contact"))) }
        val forward = ForwardViewModel(vm.friendsRepository, vm.messageRepository, contacts as ChatStreamSource, vm.authRepository)
        // Syncs conversations so the forward destinations can include the target chat, which the
        // next wait checks for.
        runBlocking { vm.friendsRepository.syncConversations(false) }
        // Keeps a collector on destinations in the view model's scope while the test reads its
        // value.
        forward.viewModelScope.launch { forward.destinations.collect {} }
        setup.waitFor { forward.destinations.value.any { it.conversationId == target } }
        // -1 tells "no result yet" apart from a reported count of 0.
        var sent = -1
        // The chat's forward sheet: tick the chat in the recent row (the list's first item, ShortcutListContent), the contact in the list, Next, then Forward.
        compose.setContent { AppTheme(darkTheme = false, fontScale = 1f, languageTag = "en", chatLayout = ChatLayout.COMPACT) { ForwardSheet(message, {}, { sent = it }, forward) } }
        // The recent row (first in the tree) holds the chats in the picker's order; both chats may bear one title.
        val title = forward.destinations.value.first { it.conversationId == target }.title
        // Only the first six destinations that have a conversation id are counted, in picker
        // order, narrowed to those bearing the target's title.
        val recent = forward.destinations.value.filter { it.conversationId != null }.take(6).filter { it.title == title }
        // The target's position among same-titled chats picks which node with that title to click;
        // for example, if the source chat comes first with the same title, index 1 picks the
        // second node.
        compose.onAllNodesWithText(title)[recent.indexOfFirst { it.conversationId == target }].performClick()
        compose.onNodeWithText("Contact").performClick()
        // The taller sheet leaves Next below the host's small screen: its click action runs it.
        compose.onNodeWithText("Next (2)").performSemanticsAction(androidx.compose.ui.semantics.SemanticsActions.OnClick)
        compose.onNodeWithText("Forward").performClick()
        setup.waitFor { sent >= 0 }
        // One send per ticked destination.
        assertEquals(2, sent)
        assertTrue(setup.serverMessages(other, target).any { it.body == "Pass it on" && it.senderId == me.id })
        // The direct chat's id is "dm_" plus both user ids sorted and joined by "_", so ids "b"
        // and "a" give "dm_a_b".
        assertEquals(listOf("Pass it on"), setup.serverMessages(contact, "dm_" + listOf(me.id, contact.id).sorted().joinToString("_")).map { it.body })
    }

    @Test
    fun aMoneyMessageIsSplitAmongTheTickedMembers() {
        val (me, other, third) = Triple(BackendUser(), BackendUser(), BackendUser())
        val vm = setup.chatViewModel(me, setup.chat(me, other, third))
        // Syncs conversations so the chat's members load; the next wait needs all three.
        runBlocking { vm.friendsRepository.syncConversations(false) }
        setup.send(vm, "Dinner 30 usd")
        setup.waitFor { vm.uiState.value.members.size == 3 }
        show(vm)
        compose.onNodeWithText("Dinner 30 usd").performTouchInput { longClick() }
        compose.onNodeWithText("Gaga actions").performScrollTo().performClick()
        compose.onNodeWithText("Split bill").performScrollTo().performClick()
        // Everyone is ticked at first: I untick myself, so the other two share the 30 USD.
        compose.onNodeWithText("You").performClick()
        compose.onNodeWithText("Create").performClick()
        // The bill is read as other, one of the members it was split among.
        val api = app.solronix.core.network.rest.SplitBillApi(other.client, other.config, other.store)
        // Listing can fail before the bill exists, so a failure counts as not yet, for up to 30 of
        // until's units.
        assertTrue(testing.until(30) { runCatching { runBlocking { api.listSplitBillMembers() }.size == 2 }.getOrDefault(false) })
        assertEquals(listOf(3000L to "USD"), runBlocking { api.listSplitBills() }.map { it.totalMinor to it.currency })
        assertEquals(setOf(other.id to 1500L, third.id to 1500L), runBlocking { api.listSplitBillMembers() }.map { it.userId to it.amountMinor }.toSet())
    }

    /** [user] long-presses [text] and picks [action] in the sheet (the rows above its list need no scroll). */
    private fun act(text: String, action: String, scroll: Boolean = true) {
        compose.onNodeWithText(text).performTouchInput { longClick() }
        // apply returns the same node interaction, so the click hits the node whether or not it
        // was scrolled.
        compose.onNodeWithText(action).apply { if (scroll) performScrollTo() }.performClick()
    }

    /** A new user sends [text] in a new chat and picks [action] on it; gives the user. */
    private fun sentAndActed(text: String, action: String, scroll: Boolean = true): BackendUser {
        val user = BackendUser()
        val vm = setup.chatViewModel(user, setup.chat(user))
        setup.send(vm, text)
        show(vm)
        act(text, action, scroll)
        return user
    }

    /** [reader] long-presses the text [sender] sent in their chat and picks [action]; gives the sender. */
    private fun actedOnTheOthers(reader: BackendUser, text: String, action: String): BackendUser {
        val sender = BackendUser()
        val chat = setup.chat(sender, reader)
        setup.send(setup.chatViewModel(sender, chat), text)
        val vm = setup.chatViewModel(reader, chat)
        // The message has to arrive in the reader's view model before the screen can show it for
        // the long-press.
        setup.waitFor { vm.messages.value.isNotEmpty() }
        val info = setup.infoViewModel(reader, vm)
        compose.setThemed { ChatScreen({}, {}, vm, info) }
        // The picked actions sit in the sheet's top rows, so no scroll is done.
        act(text, action, false)
        return sender
    }

    @Test
    fun aMessageIsReportedWithThePickedReason() {
        val reader = BackendUser()
        actedOnTheOthers(reader, "Cheap coins here", "Report")
        compose.onNodeWithText("Spam").performClick()
        until { compose.onAllNodesWithText("Report saved for review. Message content was not included.").fetchSemanticsNodes().isNotEmpty() }
        // rows returns the response as text, so "in" checks that the reason appears in the
        // reporter's rows.
        assertTrue("Spam" in reader.rows("message_reports", "reporter_id=eq.${reader.id}"))
    }

    @Test
    fun blockingFromAMessageBlocksItsSender() {
        val reader = BackendUser()
        val sender = actedOnTheOthers(reader, "Answer me", "Block sender")
        until { compose.onAllNodesWithText("This user has been blocked.").fetchSemanticsNodes().isNotEmpty() }
        // The block row for the reader as blocker must hold the sender's id.
        assertTrue(sender.id in reader.rows("blocks", "blocker_id=eq.${reader.id}"))
    }

    @Test
    fun aPinnedMessageShowsAboveTheChatForItsMembers() {
        val (me, other) = BackendUser() to BackendUser()
        val chat = setup.chat(me, other)
        val vm = setup.chatViewModel(me, chat)
        val message = setup.send(vm, "Meet at six")
        show(vm)
        act("Meet at six", "Pin", false)
        // until polls because the banner appears only after the pin is saved.
        until { compose.onAllNodesWithText("Pinned: Meet at six").fetchSemanticsNodes().isNotEmpty() }
        val theirs = setup.chatViewModel(other, chat)
        // A new view model for the other member reads the pin from the server.
        setup.waitFor { theirs.pinnedMessageId.value != null }
        assertEquals(message.remoteId, theirs.pinnedMessageId.value)
    }

    @Test
    fun aStarredMessageIsMarkedAndKeptForItsUserOnly() {
        // A star shows a mark on the message and adds a row only to that user's starred messages.
        val user = sentAndActed("Good idea", "Star", false)
        until { compose.onAllNodesWithText("\u2605").fetchSemanticsNodes().isNotEmpty() }
        // Any row returned names the message_id column, so the field's presence means at least one
        // star was saved.
        assertTrue(user.rows("starred_messages", "select=message_id").contains("message_id"))
        // A new user reads an empty JSON array, so the star is not visible to others.
        assertEquals("[]", BackendUser().rows("starred_messages", "select=message_id"))
    }

    /**
     * The file's bytes are kept so the saved document can be compared against them.
     */
    private val notes = "minutes of the meeting".toByteArray()

    /** A new user sends the file notes.txt in a new chat, signed in on this device; gives the view model. */
    private fun sentNotes(): ChatViewModel {
        val user = BackendUser()
        val vm = setup.chatViewModel(user, setup.chat(user))
        // The bytes are written to a cache file first and sent by its file URI as type "file".
        vm.sendMedia(Uri.fromFile(File(vm.context.cacheDir, "notes.txt").apply { writeBytes(notes) }), "file", "notes.txt")
        // Waits until the upload is done, so the message has its saved media before any action on
        // it.
        setup.waitFor { vm.messages.value.firstOrNull()?.status == MessageStatus.SENT }
        GroupTesting(user).sessionStore()
        return vm
    }

    @Test
    fun aFileIsSavedWhereTheDocumentPickerPoints() {
        val vm = sentNotes()
        val bytes = notes
        lateinit var activity: ComponentActivity
        // The activity is taken from the composition so its shadow can see the started picker and
        // deliver its result.
        compose.setThemed { activity = LocalContext.current as ComponentActivity; ChatScreen({}, {}, vm) }
        act("notes.txt", "Save to device")
        // The system picker answers with the chosen document, whose provider takes the bytes.
        val picked = shadowOf(activity).nextStartedActivityForResult
        assertEquals("notes.txt", picked.intent.getStringExtra(Intent.EXTRA_TITLE))
        val document = Uri.parse("content://documents/notes.txt")
        val written = ByteArrayOutputStream()
        // The output stream must be registered before the result is delivered, so the write to the
        // document lands in written.
        shadowOf(activity.contentResolver).registerOutputStream(document, written)
        shadowOf(activity).receiveResult(picked.intent, Activity.RESULT_OK, Intent().setData(document))
        until { compose.onAllNodesWithText("Saved").fetchSemanticsNodes().isNotEmpty() }
        // The saved document holds exactly the sent bytes.
        assertArrayEquals(bytes, written.toByteArray())
    }

    @Test
    fun aMessageIsTranslatedIntoThePickedLanguage() {
        sentAndActed("Guten Morgen", "Gaga actions")
        compose.onNodeWithText("Translate").performScrollTo().performClick()
        until { compose.onAllNodesWithText("Translated to English").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("English").performClick()
        compose.onNodeWithText("\u4e2d\u6587").performClick()
        until { compose.onAllNodesWithText("Translated to \u4e2d\u6587").fetchSemanticsNodes().isNotEmpty() }
        // The dialog's Copy (CoinContent) puts the translation it shows on the clipboard.
        compose.onNode(hasText("Copy") and hasAnyAncestor(hasAnyDescendant(hasText("Translated to \u4e2d\u6587")))).performClick()
        // The copied text is read from the system clipboard through the application context.
        val clipboard = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>()
            .getSystemService(android.content.ClipboardManager::class.java)
        val copied = clipboard!!.primaryClip!!.getItemAt(0).text.toString()
        // The copied text is the assertion's message, so a failure shows what was copied.
        assertTrue(copied, compose.onAllNodes(hasText(copied) and hasAnyAncestor(hasAnyDescendant(hasText("Translated to \u4e2d\u6587"))))
            .fetchSemanticsNodes().isNotEmpty())
        // Cancel starts the dialog over: opened again, it translates into the first language.
        compose.onNodeWithText("Cancel").performClick()
        act("Guten Morgen", "Gaga actions")
        compose.onNodeWithText("Translate").performScrollTo().performClick()
        until { compose.onAllNodesWithText("Translated to English").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aMessageBecomesADailyRecordOfThePickedKind() {
        val user = BackendUser()
        val vm = setup.chatViewModel(user, setup.chat(user))
        val message = setup.send(vm, "Lunch with Ana")
        var asked = listOf<String>()
        // Every onRecord call replaces asked, so each check sees only the latest call.
        compose.setThemed { ChatScreen({}, {}, vm, onRecord = { kind, text, chat, id -> asked = listOf(kind, text, chat, id) }) }
        // The plan prompt at the sheet's head (AudioPermissionAction, ChatDispatchAction kind 0).
        act("Lunch with Ana", "Set reminder", scroll = false)
        assertEquals(listOf("reminder", "Lunch with Ana", vm.conversationId, message.id), asked)
        act("Lunch with Ana", "Gaga actions")
        // More than one node reads "Create event"; the last one is clicked.
        compose.onAllNodesWithText("Create event").onLast().performScrollTo().performClick()
        assertEquals(listOf("event", "Lunch with Ana", vm.conversationId, message.id), asked)
        act("Lunch with Ana", "Gaga actions")
        compose.onNodeWithText("Create expense").performScrollTo().performClick()
        assertEquals(listOf("expense", "Lunch with Ana", vm.conversationId, message.id), asked)
    }

    @Test
    fun savePrivatelyKeepsACopyInTheSavedMessages() {
        val user = sentAndActed("Keep this", "Save privately")
        val saved = { runBlocking { SupabaseRestApi(user.client, user.config, user.store).getSavedMessages(user.id, 10) } }
        setup.waitFor { saved().isNotEmpty() }
        // Each saved entry is a JSON object whose "text" field holds the message text.
        assertEquals(listOf("Keep this"), saved().map { it["text"]!!.jsonPrimitive.content })
    }

    @Test
    fun messageInfoShowsTheStateOfTheMessage() {
        sentAndActed("How is it", "Message info")
        // The status line is matched as a substring, since the line can hold more than the status.
        compose.onNodeWithText("Status: sent", substring = true).assertExists()
    }

    @Test
    fun selectedMessagesAreDeletedTogether() {
        val user = BackendUser()
        val vm = setup.chatViewModel(user, setup.chat(user))
        listOf("One", "Two", "Three").forEach { setup.send(vm, it) }
        show(vm)
        act("One", "Select messages")
        compose.onNodeWithText("Two").performClick()
        compose.onNodeWithText("2 selected").assertExists()
        // The first-commit selection bar's menu button is the top left one of its unlabelled buttons (menu, close).
        val unlabelled = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and
            SemanticsMatcher.keyNotDefined(SemanticsProperties.ContentDescription) and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text)
        val buttons = compose.onAllNodes(unlabelled).fetchSemanticsNodes().map { it.boundsInRoot }
        // Picks the lowest top, then the lowest left: of two buttons at top 10 with left 300 and
        // left 20, the one at left 20 is clicked.
        compose.onAllNodes(unlabelled)[buttons.indices.minWith(compareBy({ buttons[it].top }, { buttons[it].left }))].performClick()
        compose.onNodeWithText("Delete").performClick()
        setup.waitFor { vm.messages.value.size == 1 }
        assertEquals(listOf("Three"), vm.messages.value.map { it.text })
    }

    @Test
    fun theSelectionRowDeletesTheSelectedForMeAndItsCancelLeavesTheMode() {
        val user = BackendUser()
        val vm = setup.chatViewModel(user, setup.chat(user))
        listOf("One", "Two", "Three").forEach { setup.send(vm, it) }
        show(vm)
        act("One", "Select messages")
        compose.onNodeWithText("Two").performClick()
        compose.onNodeWithContentDescription("Selected message actions").performClick()
        compose.onNodeWithText("Delete for me").performClick()
        // Only "Three" is left after deleting "One" and "Two" for me.
        setup.waitFor { vm.messages.value.size == 1 }
        act("Three", "Select messages")
        compose.onNodeWithText("1 selected").assertExists()
        compose.onNodeWithContentDescription("Cancel selection").performClick()
        compose.onNodeWithText("1 selected").assertDoesNotExist()
        compose.onNodeWithTag("chat-message-input").assertExists()
    }

    @Test
    fun aTapWhileSelectingMarksOrUnmarksTheMessage() {
        val user = BackendUser()
        val vm = setup.chatViewModel(user, setup.chat(user))
        listOf("One", "Two").forEach { setup.send(vm, it) }
        show(vm)
        act("Two", "Select messages")
        // Only "One" is unselected at first, so exactly one node carries "Not selected".
        compose.onNodeWithContentDescription("Not selected").assertExists()
        compose.onNodeWithText("One").performClick()
        compose.waitUntil(30_000) { compose.onAllNodesWithText("2 selected").fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithContentDescription("Selected").assertCountEquals(2)
        compose.onNodeWithContentDescription("Not selected").assertDoesNotExist()
        // A tap on the long-pressed message deselects it.
        compose.onNodeWithText("Two").performClick()
        compose.waitUntil(30_000) { compose.onAllNodesWithText("1 selected").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Not selected").assertExists()
    }

    @Test
    fun aTapOnThePinnedBannerScrollsToThePinnedMessage() {
        val user = BackendUser()
        val vm = setup.chatViewModel(user, setup.chat(user))
        val pinned = setup.send(vm, "Meet at six")
        (1..12).forEach { setup.send(vm, "Later $it\n.\n.") }
        show(vm)
        vm.pinMessage(pinned)
        until { compose.onAllNodesWithText("Pinned: Meet at six").fetchSemanticsNodes().isNotEmpty() }
        // Exact text matching skips the banner's "Pinned: ..." label, so no match means the
        // message itself is not shown.
        assertTrue(compose.onAllNodesWithText("Meet at six").fetchSemanticsNodes().isEmpty())
        compose.onNodeWithText("Pinned: Meet at six").performClick()
        assertTrue(until { compose.onAllNodesWithText("Meet at six").fetchSemanticsNodes().isNotEmpty() })
    }
}
