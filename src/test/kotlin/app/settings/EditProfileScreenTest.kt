/*
 * Drives EditProfileScreen against live test accounts: typed fields are saved to the users row,
 * the username field reports taken and free names, and a picked avatar is uploaded and stored with
 * the profile. Each test builds its view model through form and waits for loading to end before it
 * types anything.
 */
package app.settings

import android.net.Uri
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import app.solronix.storage.StorageClient
import dispatch.DefaultDispatchers
import groups.GroupTesting
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.rows
import testing.setThemed
import testing.turnUntil
import testing.until

@RunWith(RobolectricTestRunner::class)
class EditProfileScreenTest {
    @get:Rule val compose = createComposeRule()

    /**
     * Builds the view model for one account, with a StorageClient made from that account's client,
     * config and store.
     */
    private fun form(me: GroupTesting) = me.user.let { u ->
        EditProfileViewModel(me.context, me.rest, StorageClient(u.client, u.config, u.store), me.sessionStore(), me.members, me.auth, DefaultDispatchers())
    }

    @Test
    fun nameStatusAndWebsiteTypedInTheFormAreSaved() {
        val ada = GroupTesting()
        val u = ada.user
        val viewModel = form(ada)
        var saved = false
        // The second callback sets saved, and the test waits on that flag after Save changes.
        compose.setThemed { EditProfileScreen({}, { saved = true }, viewModel) }
        // Typing starts only once the view model reports it is no longer loading.
        assertTrue(until { !viewModel.uiState.value.isLoading })
        compose.onNodeWithText("Display name").performTextInput("Ada")
        compose.onNodeWithText("Status").performScrollTo().performTextInput("Out hiking")
        compose.onNodeWithText("Website").performScrollTo().performTextInput("ada.example")
        compose.onNodeWithText("Save changes").performScrollTo().performClick()
        assertTrue(until { saved })
        val row = u.rows("users", "id=eq." + u.id)
        // The users row is read back as text: the quoted "Ada" matches the name as a JSON string
        // value, and the whole row serves as the failure message.
        assertTrue(row, "\"Ada\"" in row && "Out hiking" in row && "ada.example" in row)
    }

    @Test
    fun aTakenUsernameGetsTheMessageWhileAFreeOneIsAvailable() {
        val ada = GroupTesting()
        // A second account takes a username, so that name is known to be in use.
        val taken = GroupTesting().username("bo")
        val viewModel = form(ada)
        compose.setThemed { EditProfileScreen({}, {}, viewModel) }
        assertTrue(until { !viewModel.uiState.value.isLoading })
        compose.onNodeWithText("Username").performTextInput(taken)
        // The check waits 450 ms on the clock.
        turnUntil { compose.onAllNodesWithText("That username is already taken").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("That username is already taken").assertExists()
        // The last six digits of nanoTime make a name unlikely to exist already, e.g. 98765123456
        // gives ada123456.
        val free = "ada" + System.nanoTime() % 1_000_000
        // The free name is set through onUsernameChange directly rather than typed into the field.
        viewModel.onUsernameChange(free)
        turnUntil { compose.onAllNodesWithText("✓ @$free is available").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("✓ @$free is available").assertExists()
    }

    @Test
    fun aPickedAvatarIsUploadedAndSavedWithTheProfile() {
        val ada = GroupTesting()
        val viewModel = form(ada)
        var saved = false
        compose.setThemed { EditProfileScreen({}, { saved = true }, viewModel) }
        assertTrue(until { !viewModel.uiState.value.isLoading })
        // Three bytes written in the cache dir serve as the chosen picture file.
        val photo = File(ada.context.cacheDir, "me.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        app.profile.ui.InputChangeReference(viewModel, 2)(Uri.fromFile(photo))
        // A non-blank avatarUrl shows the upload finished.
        assertTrue(until { viewModel.uiState.value.avatarUrl.isNotBlank() })
        compose.onNodeWithText("Display name").performTextInput("Ada")
        compose.onNodeWithText("Save changes").performScrollTo().performClick()
        assertTrue(until { saved })
        // The saved row must carry the uploaded URL.
        assertTrue(ada.user.rows("users", "id=eq." + ada.user.id).contains(viewModel.uiState.value.avatarUrl))
    }
}
