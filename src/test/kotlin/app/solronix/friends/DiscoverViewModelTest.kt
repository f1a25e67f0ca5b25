/*
 * Tests DiscoverViewModel, built from a GroupTesting user's members, friends and auth, both on its
 * own and through AddFriendsScreen rendered with setThemed. The tests cover a sent request
 * reaching the other user, username search with its two-character minimum, accepting and declining
 * on the Requests tab, and inviting a picked phone contact through a share chooser. Repository
 * work is run through await, and conditions are polled with until or turnUntil before anything is
 * asserted.
 */
package app.solronix.friends

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.core.app.ActivityOptionsCompat
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.i18n.LocalStrings
import app.solronix.core.model.User
import groups.GroupTesting
import groups.GroupTesting.Companion.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.setThemed
import testing.turnUntil
import testing.until
import testing.app

@RunWith(RobolectricTestRunner::class)
class DiscoverViewModelTest {
    @get:Rule val compose = createComposeRule()

    /**
     * Each call builds a new view model over the receiver's repositories, so the view model acts
     * as that user.
     */
    private fun GroupTesting.discover() = DiscoverViewModel(members, friends, auth)

    @Test
    fun sentRequestShowsAsSentAndReachesTheOtherUser() {
        val ada = GroupTesting()
        val bo = GroupTesting()
        val viewModel = ada.discover()
        await { sendFriendRequest(viewModel, User(bo.user.id, "Bo"), ada.user.id) }
        turnUntil { viewModel.uiState.value.sentIds.isNotEmpty() }
        assertEquals(setOf(bo.user.id), viewModel.uiState.value.sentIds)
        // bo's friends repository refreshes before its transactions are read, so the request is
        // observed from the receiving side and not from ada's local state.
        await { bo.friends.refresh() }
        assertEquals(listOf(ada.user.id), bo.friends.transactionsFlow().value.map { it.fromUserId })
    }

    @Test
    fun searchFindsAPersonByUsernameButOneLetterGetsTheMessage() {
        val ada = GroupTesting()
        val bo = GroupTesting()
        val name = bo.username("bo_")
        val viewModel = ada.discover()
        compose.setThemed { AddFriendsScreen(LocalStrings.current, {}, {}, {}, viewModel) }
        compose.onNodeWithText("Search GaGa username or name").performTextInput("b")
        // With one character typed, the view model must not have searched and the minimum-length
        // hint must be on screen. Both conditions are polled together.
        assertTrue(until { !viewModel.uiState.value.hasSearched && compose.onAllNodesWithText("Type at least 2 characters to find people.").fetchSemanticsNodes().isNotEmpty() })
        // The query is set on the view model directly, not typed, so the search runs on the full
        // username.
        viewModel.onQueryChange(name)
        turnUntil { viewModel.uiState.value.hasSearched }
        assertEquals(listOf(bo.user.id), viewModel.uiState.value.results.map { it.id })
        compose.onNodeWithText("@$name").assertExists()
    }

    @Test
    fun aRequestAcceptedOnTheRequestsTabLeavesTheListAndMakesAFriend() {
        val bo = GroupTesting()
        val viewModel = requestsTabWithARequestFrom(bo)
        compose.onNodeWithText("Accept").performClick()
        // Accepting must both empty incoming and add bo to friendIds. Polling both in one
        // condition keeps the test from passing on a state where only one of them has changed.
        assertTrue(until { viewModel.uiState.value.incoming.isEmpty() && bo.user.id in viewModel.uiState.value.friendIds })
    }

    @Test
    fun aRequestDeclinedOnTheRequestsTabLeavesTheListWithoutAFriend() {
        val bo = GroupTesting()
        val viewModel = requestsTabWithARequestFrom(bo)
        compose.onNodeWithText("Decline").performClick()
        assertTrue(until { viewModel.uiState.value.incoming.isEmpty() })
        // This is read only after incoming is empty, so the decline has already been handled when
        // friendIds is checked.
        assertTrue(bo.user.id !in viewModel.uiState.value.friendIds)
    }

    /** The device's contacts as the invite reads them: one, Cleo. */
    class OneContact : ContentProvider() {
        override fun onCreate() = true
        /**
         * Every query returns one row with only the DISPLAY_NAME column, whatever its URI,
         * projection, selection or sort.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            MatrixCursor(arrayOf(ContactsContract.Contacts.DISPLAY_NAME)).apply { addRow(arrayOf("Cleo")) }
        override fun getType(uri: Uri) = null
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun aPickedPhoneContactIsInvitedThroughTheShareSheet() {
        val viewModel = GroupTesting().discover()
        // Creating the provider under ContactsContract.AUTHORITY sends contact queries in this
        // test to OneContact.
        Robolectric.buildContentProvider(OneContact::class.java).create(ContactsContract.AUTHORITY)
        // The contact picker answers with Cleo's entry.
        val picker = object : ActivityResultRegistryOwner {
            override val activityResultRegistry = object : ActivityResultRegistry() {
                // onLaunch answers at once with RESULT_OK and a contact URI, so no real picker
                // starts and the screen gets the pick straight away.
                override fun <I, O> onLaunch(requestCode: Int, contract: ActivityResultContract<I, O>, input: I, options: ActivityOptionsCompat?) {
                    dispatchResult(requestCode, Activity.RESULT_OK, Intent().setData(Uri.parse("content://com.android.contacts/contacts/1")))
                }
            }
        }
        // Providing the owner through LocalActivityResultRegistryOwner makes launchers created
        // inside AddFriendsScreen register with this registry.
        compose.setThemed { CompositionLocalProvider(LocalActivityResultRegistryOwner provides picker) { AddFriendsScreen(LocalStrings.current, {}, {}, {}, viewModel) } }
        // The test waits for a non-blank profileUrl before it opens the invite.
        turnUntil { viewModel.uiState.value.profileUrl.isNotBlank() }
        compose.onNodeWithText("Invite a Phone Contact").performClick()
        assertTrue(until { compose.onAllNodesWithText("Cleo").fetchSemanticsNodes().isNotEmpty() })
        // Share is matched only inside a dialog, which keeps the click off any other node with
        // that text.
        compose.onNode(hasText("Share") and hasAnyAncestor(isDialog())).performClick()
        // Robolectric's shadow of the application records the started intent, and that intent must
        // be a chooser.
        val started = shadowOf(app()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, started?.action)
        // The contact name must then leave the tree, which shows the dialog has closed.
        assertTrue(until { compose.onAllNodesWithText("Cleo").fetchSemanticsNodes().isEmpty() })
    }

    /**
     * Makes a fresh ada and has bo send it a friend request. It then renders ada's
     * AddFriendsScreen and opens the Requests tab once the tab shows a count of one.
     */
    private fun requestsTabWithARequestFrom(bo: GroupTesting): DiscoverViewModel {
        val ada = GroupTesting()
        await { bo.friends.transfer(bo.user.id, ada.user.id) }
        val viewModel = ada.discover()
        compose.setThemed { AddFriendsScreen(LocalStrings.current, {}, {}, {}, viewModel) }
        assertTrue(until { compose.onAllNodesWithText("Requests (1)").fetchSemanticsNodes().isNotEmpty() })
        compose.onNodeWithText("Requests (1)").performClick()
        return viewModel
    }
}
