/*
 * Exercises OnboardingViewModel against a real backend account, building it from each user's REST,
 * storage and store objects plus preference objects on the application context. Input goes in
 * through the same callbacks the screens use (InputChangeReference, ActionLambda,
 * UriSelectHandler) or through OnboardingPrivacyScreen itself. The test then polls the view
 * model's state and reads the saved result back from the server. The local until keeps advancing
 * Robolectric's main looper while it waits, so work the view model posts there gets to run.
 */
package app.solronix.onboarding

import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.preferences.OnboardingPreferences
import app.preferences.SettingsPreferences
import app.solronix.core.network.rest.SupabaseRestApi
import app.solronix.storage.StorageClient
import dispatch.DefaultDispatchers
import java.io.File
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertEquals
import org.junit.Rule
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.solronix.core.model.PrivacyAudience
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import supabase.config.SupabaseConfig
import testing.BackendUser

@RunWith(RobolectricTestRunner::class)
class OnboardingViewModelTest {
    /**
     * A plain compose rule hosts content given to setContent; only the privacy test uses it.
     */
    @get:Rule val compose = createComposeRule()

    /**
     * Polls for up to 10,000 ms. Each round idles the main looper by 100 ms of its clock and
     * sleeps 20 ms of real time, so background threads can progress; the final assertTrue fails
     * the test if the deadline passes first.
     */
    private fun until(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        // The condition is checked before the deadline, so a condition that is already true skips
        // the loop without idling.
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    /**
     * Every call builds a new view model, and the same REST client feeds both the view model and
     * SettingsPreferences.
     */
    private fun viewModel(user: BackendUser) = SupabaseRestApi(user.client, user.config, user.store).let { rest ->
        OnboardingViewModel(
            context, rest, StorageClient(user.client, user.config, user.store), user.store,
            OnboardingPreferences(context), SettingsPreferences(context, user.store, rest), DefaultDispatchers(),
        )
    }

    @Test
    fun checkedUsernameIsSavedToTheProfileAndSetupCompletes() {
        val user = BackendUser()
        val viewModel = viewModel(user)
        // A suffix of up to six digits from nanoTime keeps the username unlikely to clash with
        // ones taken in earlier runs; a remainder of 123456 gives ada123456.
        val username = "ada" + System.nanoTime() % 1_000_000
        viewModel.onDisplayNameChange("Ada")
        // The field's callback trims, lowercases and drops spaces before checking.
        app.profile.ui.InputChangeReference(viewModel, 1)(" Ada " + username.removePrefix("ada") + " ")
        // usernameAvailable can be null, so it is compared with true rather than used as a
        // Boolean.
        until { viewModel.state.value.usernameAvailable == true }
        var saved = false
        // Continue, as the profile step joins it.
        app.profile.ui.ActionLambda(4, viewModel, { saved = true })()
        until { saved }
        // The users row is fetched over raw HTTP with the anon key and the user's own bearer
        // token, independently of the view model's client.
        val row = (URL(user.config.restUrl + "/users?id=eq." + user.id).openConnection()).run {
            setRequestProperty("apikey", SupabaseConfig.ANON_KEY)
            setRequestProperty("Authorization", "Bearer " + user.session!!.accessToken)
            getInputStream().bufferedReader().readText()
        }
        // Both spacings after the colon are accepted, and the raw row text becomes the failure
        // message.
        assertTrue(row, "\"username\": \"$username\"" in row || "\"username\":\"$username\"" in row)
        var done = false
        // complete is called only after the profile save has reported success.
        viewModel.complete { done = true }
        until { done }
        // A new OnboardingPreferences on the same context must report completion for this user's
        // id.
        assertTrue(runBlocking { OnboardingPreferences(context).observeCompleted(user.id).first() })
    }

    /** The privacy step: a chip (ActionLambda kind 5) picks the audience, Continue saves it to the account. */
    @Test
    fun lastSeenPickedAsNobodyOnThePrivacyStepIsSaved() {
        val user = BackendUser()
        val viewModel = viewModel(user)
        var saved = false
        compose.setContent { OnboardingPrivacyScreen(viewModel, { saved = true }, {}) }
        // Several nodes can read Nobody; the first is clicked, and the assertion below expects it
        // to set last seen.
        compose.onAllNodesWithText("Nobody")[0].performClick()
        // Continue can lie below the visible area, so it is scrolled into view before the click.
        compose.onNodeWithText("Continue").performScrollTo().performClick()
        until { saved }
        val rest = SupabaseRestApi(user.client, user.config, user.store)
        // The privacy setting is read back through a fresh REST client, not through the view
        // model.
        assertEquals(PrivacyAudience.NOBODY, runBlocking { rest.getAccountPrivacy() }.lastSeen)
    }

    @Test
    fun aPickedPhotoIsUploadedAndBecomesTheProfilePhoto() {
        val viewModel = viewModel(BackendUser())
        // Three bytes are enough because only bytes are compared, not image content.
        val photo = File.createTempFile("avatar", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        UriSelectHandler(viewModel)(Uri.fromFile(photo))
        // avatarUrl stays blank until the upload finishes.
        until { viewModel.state.value.avatarUrl.isNotBlank() }
        // Downloading the URL and comparing it with the written bytes proves the stored object is
        // the picked file.
        assertArrayEquals(byteArrayOf(1, 2, 3), URL(viewModel.state.value.avatarUrl).readBytes())
        // A photo that can't be read keeps the uploaded one and tells why (AvatarPickedSuspendLambda).
        UriSelectHandler(viewModel)(Uri.fromFile(File(photo.parent, "gone.png")))
        // Waiting for both an error and isUploadingAvatar being false makes sure the failed
        // attempt has finished, not merely started.
        until { viewModel.state.value.error != null && !viewModel.state.value.isUploadingAvatar }
        assertEquals("Could not upload photo. Please try again.", viewModel.state.value.error)
        assertArrayEquals(byteArrayOf(1, 2, 3), URL(viewModel.state.value.avatarUrl).readBytes())
    }
}
