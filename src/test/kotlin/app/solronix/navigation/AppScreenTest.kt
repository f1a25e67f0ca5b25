/*
 * Drives MainActivity under Robolectric with fresh backend users and checks what the screens show
 * as accounts change, calls ring, tabs are tapped and friend requests arrive. Every test signs its
 * user in before launching the activity, by passing the session's access and refresh tokens to
 * adoptSession on the app component's chatApiLazy. Each test then polls the semantics tree through
 * has inside until, and only acts once the awaited text is there. The compose rule starts empty
 * and attaches to whichever activity ActivityScenario launches.
 */
package app.solronix.navigation

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import app.solronix.MainActivity
import app.preferences.OnboardingPreferences
import app.realtime.SupabaseRealtimeClient
import app.solronix.core.model.CallSignalKind
import app.solronix.core.network.rest.SupabaseRestApi
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import signaling.CallSignalingCoordinator
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AndroidKeyStoreStandIn
import testing.app
import testing.BackendUser
import testing.appComponent
import testing.until
import testing.useStandIn

@RunWith(RobolectricTestRunner::class)
class AppScreenTest {
    /**
     * JUnit runs a BeforeClass method once before any test of the class and needs it static, so
     * JvmStatic is placed on the companion function.
     */
    companion object { @JvmStatic @BeforeClass fun standIn() = useStandIn() }
    /**
     * An empty compose rule sets no content of its own; it finds the compose hierarchy of the
     * activity that ActivityScenario launches.
     */
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * Returns true when at least one merged semantics node carries the text; unlike onNodeWithText
     * it never fails on zero or several matches, so it can be polled inside until.
     */
    private fun has(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aUserWhoSignsInAfterAnotherSignedOutGetsAnEmptyOnboardingForm() {
        AndroidKeyStoreStandIn.install()
        val accounts = appComponent().chatApiLazy.get()
        // Each call adopts a user's tokens with 3600 as the third argument; the second call
        // replaces the first account without going through the UI.
        fun signIn(user: BackendUser) = runBlocking { user.session!!.run { accounts.adoptSession(accessToken, refreshToken, 3600) } }
        signIn(BackendUser())
        ActivityScenario.launch(MainActivity::class.java).use {
            // A user who has not been onboarded lands on the profile setup form.
            check(until { has("Set up your profile") })
            compose.onNodeWithText("Display name").performTextInput("Ada")
            check(until { has("Ada") })
            // After saveMeta the setup form has to disappear before the second account signs in,
            // so the second sign-in starts from a signed-out app.
            runBlocking { accounts.saveMeta() }
            check(until { !has("Set up your profile") })
            signIn(BackendUser())
            check(until { has("Set up your profile") })
            // The first account's typed display name must not carry over into the new account's
            // form.
            compose.onNodeWithText("Ada").assertDoesNotExist()
        }
    }

    /** [user], onboarded, signed in to the app as at its start. */
    private fun signedIn(user: BackendUser) = runBlocking {
        AndroidKeyStoreStandIn.install()
        // Onboarding is marked complete for this user id before the session is adopted, so the app
        // skips the setup form at launch.
        OnboardingPreferences(app()).complete(user.id)
        user.session!!.run { appComponent().chatApiLazy.get().adoptSession(accessToken, refreshToken, 3600) }
    }

    @Test
    fun aRingToTheSignedInUserOpensTheIncomingCallScreen() {
        val me = BackendUser()
        val caller = BackendUser()
        signedIn(me)
        ActivityScenario.launch(MainActivity::class.java).use {
            // The call row is created through the caller's own REST client and addressed to me.id;
            // its returned id field, read as a JSON string, ties each ring to that call.
            val callId = runBlocking { SupabaseRestApi(caller.client, caller.config, caller.store).createCall("conv-ring", me.id, "audio") }["id"]!!.jsonPrimitive.content
            // The ringer signals over the caller's own realtime connection, separate from the
            // app's connection.
            val ringer = CallSignalingCoordinator(SupabaseRealtimeClient(caller.client, caller.config, caller.logger, caller.refresher), caller.logger)
            // The app subscribes to the user's call topic once it turns signed in; rings before that are lost, so it rings until seen.
            check(until(30) { runBlocking { ringer.send(me.id, CallSignalKind.RINGING, callId, "conv-ring", caller.id) }; has("Incoming voice call") })
        }
    }

    /** The Me tab's profile row opens settings/edit-profile (RouteContentLambda kind 1, EditProfileContent); its back returns to the tab. */
    @Test
    fun myProfileOnTheMeTabOpensTheEditProfilePageAndBackLeavesIt() {
        signedIn(BackendUser())
        ActivityScenario.launch(MainActivity::class.java).use {
            check(until { has("Me") })
            // More than one node can read Me, so the first match is clicked; onNodeWithText would
            // fail on several matches.
            compose.onAllNodes(hasText("Me")).onFirst().performClick()
            check(until { has("My profile") })
            compose.onNodeWithText("My profile").performClick()
            check(until { has("Edit profile") && has("Save changes") })
            // The back control is matched by its content description.
            compose.onNode(hasContentDescription("Back")).performClick()
            // My profile showing again while Save changes is gone proves the edit page closed and
            // the Me tab is back.
            check(until { has("My profile") && !has("Save changes") })
        }
    }

    @Test
    fun aFriendRequestToTheUserShowsItsCountOnThePeopleTab() {
        val me = BackendUser()
        val friend = BackendUser()
        // The request is sent as the friend before me signs in, so it is already on the server
        // when the app first loads.
        runBlocking { SupabaseRestApi(friend.client, friend.config, friend.store).sendFriendRequest(friend.id, me.id) }
        signedIn(me)
        ActivityScenario.launch(MainActivity::class.java).use {
            check(until { has("People") })
            // The test calls refresh on the app's scheduleRepoLazy repository directly before it
            // looks for the badge; one pending request should show as 1.
            runBlocking { appComponent().scheduleRepoLazy.get().refresh() }
            // The bar item merges its icon's semantics away, so the badge is looked up in the unmerged tree.
            check(until { compose.onAllNodes(hasText("1"), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() })
        }
    }
}
