/*
 * Tests ContactsViewModel using repositories from GroupTesting, with each test creating its own
 * users. One test saves a private remark through ContactNotesSaveHandler and reads it back through
 * a second view model. Another removes a private photo override through ProfilePhotoRemoveHandler.
 * The last taps a found contact's photo button in ContactsContent to open its dialog.
 */
package app.contacts

import androidx.compose.runtime.mutableStateOf
import app.friends.DefaultContactPhotoOverridesRepository
import app.solronix.core.model.User
import dispatch.DefaultDispatchers
import groups.GroupTesting
import android.net.Uri
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.chat.presentation.ChatCallback2
import testing.setThemed
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.turnUntil

@RunWith(RobolectricTestRunner::class)
class ContactsViewModelTest {
    @get:Rule val compose = createComposeRule()

    /**
     * Builds the view model from the helper's repositories, plus a photo override repository over
     * the same context, contact table and auth.
     */
    private fun GroupTesting.contacts() =
        ContactsViewModel(members, conversations, auth, rest, DefaultContactPhotoOverridesRepository(context, db.contactDao(), auth, DefaultDispatchers()))

    @Test
    fun aFoundPersonsRemarkIsSavedWithinItsLimitsAndLoadsAgain() {
        val ada = GroupTesting()
        val bo = GroupTesting()
        // Ada searches for the name returned for bo; the single() below needs it to match exactly
        // one contact.
        val name = bo.username("bo_")
        val viewModel = ada.contacts()
        viewModel.onQueryChange(name)
        turnUntil { viewModel.uiState.value.contacts.isNotEmpty() && !viewModel.uiState.value.isLoading }
        val bob = viewModel.uiState.value.contacts.single()
        val open = mutableStateOf<User?>(bob)
        // Saves a name, a phone number, tags and a 1,300-char note. The expected value below shows
        // the tags trimmed, blanks dropped and duplicates merged to [work], and the note cut to
        // 1,200 chars.
        ContactNotesSaveHandler(viewModel, bob, open)("Bobby", "555", listOf(" work ", "work", " "), "x".repeat(1300))
        // The handler clears open when the save finishes.
        turnUntil { open.value == null }
        // A second view model for the same user loads the remarks again, so the check reads what
        // was stored.
        val again = ada.contacts()
        turnUntil { again.uiState.value.remarks.isNotEmpty() }
        assertEquals(PrivateContactRemark("Bobby", "555", listOf("work"), "x".repeat(1200)), again.uiState.value.remarks[bo.user.id])
    }

    @Test
    fun aContactsPrivatePhotoIsRemovedFromItsDialog() {
        val ada = GroupTesting()
        val bo = GroupTesting().user
        val viewModel = ada.contacts()
        val photo = File(ada.context.cacheDir, "bo.png").apply { writeBytes(byteArrayOf(1, 2)) }
        // The file's two bytes are uploaded as bo's override photo; the test never checks their
        // content.
        runBlocking { viewModel.contactPhotoOverridesRepository.uploadMedia(bo.id, Uri.fromFile(photo)) }
        turnUntil { bo.id in viewModel.uiState.value.photoOverrides }
        // The handler gets a User with bo's id; only the id ties it to the stored override.
        ProfilePhotoRemoveHandler(viewModel, app.solronix.core.model.User(bo.id, "Bo", "", ""))()
        turnUntil { bo.id !in viewModel.uiState.value.photoOverrides }
        assertFalse(bo.id in viewModel.uiState.value.photoOverrides)
    }

    @Test
    fun aContactsRowOpensItsPrivatePhoto() {
        val name = GroupTesting().username("bo_")
        val viewModel = GroupTesting().contacts()
        compose.setThemed { ContactsContent({}, {}, ChatCallback2(Unit, 1), viewModel) }
        compose.onNode(hasSetTextAction()).performTextInput(name)
        // Matches the photo button by the start of its description, so the text that follows does
        // not matter.
        val photo = hasContentDescription("Set private photo for ", substring = true)
        turnUntil { compose.onAllNodes(photo).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(photo).performClick()
        // The tap opens the private photo dialog, and its title is checked.
        compose.onNodeWithText("Private photo").assertExists()
    }
}
