package app.settings

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import app.solronix.storage.StorageClient
import dispatch.DefaultDispatchers
import groups.GroupTesting
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.rows
import testing.setThemed
import testing.until

@RunWith(RobolectricTestRunner::class)
class EditProfileScreenTest {
    @get:Rule val compose = createComposeRule()

    @Test
    fun statusAndWebsiteTypedInTheFormAreSaved() {
        val ada = GroupTesting()
        val u = ada.user
        val viewModel = EditProfileViewModel(ada.context, ada.rest, StorageClient(u.client, u.config, u.store), ada.sessionStore(), ada.members, ada.auth, DefaultDispatchers())
        var saved = false
        compose.setThemed { EditProfileScreen({}, { saved = true }, viewModel) }
        assertTrue(until { !viewModel.uiState.value.isLoading })
        compose.onNodeWithText("Display name").performTextInput("Ada")
        compose.onNodeWithText("Status").performScrollTo().performTextInput("Out hiking")
        compose.onNodeWithText("Website").performScrollTo().performTextInput("ada.example")
        compose.onNodeWithText("Save changes").performScrollTo().performClick()
        assertTrue(until { saved })
        val row = u.rows("users", "id=eq." + u.id)
        assertTrue(row, "Out hiking" in row && "ada.example" in row)
    }
}
