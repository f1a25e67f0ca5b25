/*
 * Renders the home screen over a HomeViewModel built on an in-memory Room database and a
 * SupabaseRestApi client. Before rendering, a second user creates a group that contains the
 * signed-in user. Each test builds its own users and group and shows HomeContent. The tests check
 * the listing, the settings header, the unread filter, the top bar menu, hiding and restoring
 * chats, and that pin and hide hold across a forced refresh. Steps on the view model alone are
 * polled with waitFor, which pumps the main looper, while UI steps use the compose rule's
 * waitUntil.
 */
package app.chat.ui2

import android.os.Looper
import androidx.navigation.NavHostController
import androidx.room.Room
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.friends.DefaultAuthRepository
import app.friends.DefaultConversationRepository
import app.friends.DefaultNotificationRepository
import app.network.ConnectivityMonitor
import app.preferences.OnboardingPreferences
import app.solronix.core.database.GagaDatabase
import app.solronix.core.network.auth.SupabaseAuthApi
import app.solronix.core.network.rest.SupabaseRestApi
import app.media.loader.DeferredScanInitializer
import app.solronix.navigation.ChatRouteHandler
import app.solronix.navigation.NavigateActions
import app.util.UuidGenerator
import chatlayout.ChatLayout
import dispatch.DefaultDispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.BackendUser
import theme.AppTheme

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    @get:Rule val compose = createComposeRule()

    /** [user]'s home view model over the stand-in, after another user put both in a group named [name]. */
    private fun homeWithGroup(name: String): Pair<HomeViewModel, String> {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val user = BackendUser()
        val other = BackendUser()
        // The other user creates the group with user as the one listed member, so user's home
        // starts with this single chat.
        val group = runBlocking { SupabaseRestApi(other.client, other.config, other.store).createGroupAtomic(name, null, null, null, listOf(user.id)) }
        val rest = SupabaseRestApi(user.client, user.config, user.store)
        // A fresh in-memory database per call keeps tests from seeing each other's chats.
        // allowMainThreadQueries makes Room accept queries on the main thread instead of throwing.
        val db = Room.inMemoryDatabaseBuilder(context, GagaDatabase::class.java).allowMainThreadQueries().build()
        val io = DefaultDispatchers()
        val auth = DefaultAuthRepository(SupabaseAuthApi(user.client, user.config), rest, user.store, OnboardingPreferences(context),
            user.clock, io, user.logger, context, db, user.config)
        // The conversation repository and the auth repository share db and rest, so local changes
        // and server refreshes meet in the same tables.
        val vm = HomeViewModel(DefaultConversationRepository(db.conversationDao(), db.userDao(), db.conversationMemberDao(), rest, UuidGenerator(),
            user.clock, io, db.syncStateDao()), auth, DefaultNotificationRepository(rest, auth, io, MainScope()), ConnectivityMonitor(context))
        return vm to group.id
    }

    private fun waitFor(condition: () -> Boolean) {
        // Polls for up to 10,000 ms. On timeout it returns without failing, leaving the next
        // assertion to report the problem.
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            // Idling the main looper runs the work posted to it, which the view model's state
            // updates can depend on.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun homeListsTheChatsOfTheSignedInUser() {
        val (vm, _) = homeWithGroup("Weekend plans")
        show(vm)
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Weekend plans")).fetchSemanticsNodes().isNotEmpty() }
    }

    /**
     * The four empty lambdas are no-ops; stage and onSettings are the callbacks the tests observe.
     */
    private fun show(vm: HomeViewModel, stage: () -> Unit = {}, onSettings: () -> Unit = {}) = compose.setContent {
        AppTheme(darkTheme = false, fontScale = 1f, languageTag = "en", chatLayout = ChatLayout.COMPACT) {
            val nav = NavHostController(ApplicationProvider.getApplicationContext())
            HomeContent(ChatRouteHandler(nav), stage, NavigateActions(nav, 0) as () -> Unit, DeferredScanInitializer(nav, 4) as () -> Unit,
                {}, {}, {}, {}, onSettings, vm)
        }
    }

    @Test
    fun theListHeaderOpensSettingsAndTheUnreadChipNarrowsTheList() {
        val (vm, _) = homeWithGroup("Chess club")
        var settingsOpened = false
        show(vm, onSettings = { settingsOpened = true })
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Chess club")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Settings").performClick()
        // performClick settles the UI before it returns, so the flag can be checked at once.
        assertTrue(settingsOpened)
        compose.onNodeWithText("Unread").performClick()
        // With the Unread chip on, the list no longer shows the new group and falls back to its
        // empty state.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("You're all caught up")).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun theTopBarMenuOpensANewChatAndCloses() {
        val (vm, _) = homeWithGroup("Menu club")
        var newChat = false
        show(vm, stage = { newChat = true })
        compose.onNodeWithContentDescription("Chat actions and create").performClick()
        // The menu is open, and its New group entry is present before New chat is chosen.
        compose.onNodeWithText("New group").assertExists()
        compose.onNodeWithText("New chat").performClick()
        assertTrue(newChat)
        // Choosing an entry also closes the menu, so the other entry is gone.
        compose.onNodeWithText("New group").assertDoesNotExist()
    }

    @Test
    fun showHiddenChatsBringsAHiddenChatBack() {
        val (vm, chatId) = homeWithGroup("Hidden club")
        // The view model must have loaded the group before it can be cleared.
        waitFor { vm.conversations.value.isNotEmpty() }
        // clearConversation hides the chat, and the list then empties.
        runBlocking { vm.clearConversation(vm.conversations.value.single()) }
        waitFor { vm.conversations.value.isEmpty() }
        show(vm)
        compose.onNodeWithText("Show hidden chats").performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Hidden club")).fetchSemanticsNodes().isNotEmpty() }
        // Exactly the hidden chat returns, under the id the group was created with.
        assertEquals(listOf(chatId), vm.conversations.value.map { it.id })
    }

    @Test
    fun pinAndHideHoldAcrossAFullRefreshUntilRestored() {
        val (vm, chatId) = homeWithGroup("Book club")
        // Reads the first value the repository's flow emits. This gives what is stored, apart from
        // the view model's own list.
        val stored = { runBlocking { vm.conversationRepository.pendingRequestsFlow().first() } }
        waitFor { vm.conversations.value.isNotEmpty() }
        vm.togglePin(vm.conversations.value.single())
        // Waits for the pin to reach the view model's list before the refresh.
        waitFor { vm.conversations.value.single().isPinned }
        // A full refresh from the server keeps the pin and must not bring the hidden chat back.
        runBlocking { vm.refreshChats(showRefreshing = false, force = true) }
        assertTrue(stored().single().isPinned)
        runBlocking { vm.clearConversation(vm.conversations.value.single()) }
        runBlocking { vm.refreshChats(showRefreshing = false, force = true) }
        // After hiding and a second forced refresh, the store holds no chats, so the server's copy
        // did not bring it back.
        assertEquals(emptyList<String>(), stored().map { it.id })
        // restoreChat undoes the hide by id, and the view model's list then shows the chat again.
        vm.restoreChat(chatId)
        waitFor { vm.conversations.value.isNotEmpty() }
        assertEquals(listOf(chatId), vm.conversations.value.map { it.id })
    }
}
