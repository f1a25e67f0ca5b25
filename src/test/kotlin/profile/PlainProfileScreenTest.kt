package profile

import android.net.Uri
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import app.preferences.SettingsPreferences
import app.solronix.core.network.dto.UserRow
import app.solronix.storage.StorageClient
import dispatch.DefaultDispatchers
import groups.GroupTesting
import groups.GroupTesting.Companion.await
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.rows
import testing.setThemed
import testing.until

@RunWith(RobolectricTestRunner::class)
class PlainProfileScreenTest {
    @get:Rule val compose = createComposeRule()

    /** [me]'s view of [userId]'s profile (their own without one). */
    private fun profile(me: GroupTesting, userId: String? = null) = me.user.let { u ->
        ProfileViewModel(me.context, SavedStateHandle(listOfNotNull(userId?.let { "userId" to it }).toMap()), me.members, me.conversations, me.friends,
            me.auth, me.rest, StorageClient(u.client, u.config, u.store), me.sessionStore(), SettingsPreferences(me.context, u.store, me.rest), DefaultDispatchers())
    }

    @Test
    fun anotherUsersProfileShowsThemAndOpensAChat() {
        val ada = GroupTesting()
        val bo = GroupTesting()
        await { bo.rest.upsertUser(UserRow(bo.user.id, displayName = "Bo Tester")) }
        val viewModel = profile(ada, bo.user.id)
        var chat: String? = null
        compose.setThemed { PlainProfileScreen({}, { chat = it }, {}, viewModel) }
        assertTrue(until { viewModel.uiState.value.user != null })
        compose.onNodeWithText("Bo Tester").assertExists()
        compose.onNodeWithText("Message").performClick()
        assertTrue(until { chat != null })
        assertTrue(chat!!.isNotBlank())
    }

    @Test
    fun myProfileShowsMeAndAPickedCoverPhotoIsUploadedAndKeptOnMyRow() {
        val ada = GroupTesting()
        val name = ada.username("ada")
        val viewModel = profile(ada)
        compose.setThemed { PlainProfileScreen({}, {}, {}, viewModel) }
        assertTrue(until { viewModel.uiState.value.user != null })
        compose.onNodeWithText("@$name").assertExists()
        compose.onNodeWithText("Edit profile").assertExists()
        val photo = File(ada.context.cacheDir, "cover.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        viewModel.onCoverPhotoPicked(Uri.fromFile(photo))
        assertTrue(until { viewModel.uiState.value.user?.coverUrl != null })
        compose.onNodeWithText("Cover photo set").assertExists()
        assertTrue(ada.user.rows("users", "id=eq." + ada.user.id).contains("cover_photo"))
    }
}
