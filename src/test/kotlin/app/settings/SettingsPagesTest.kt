/*
 * Exercises single settings pages drawn alone through setSettingsPage with a SettingsViewModel.
 * Each test changes a control and then checks, through reopenedSettings, the settings that a newly
 * opened screen would read. Tests that pass a BackendUser send privacy choices to the server.
 * Others inspect side effects directly: the gaga_locale shared preferences, the session feature
 * flag, the call sound preview player, the media cache folder and the view model's events.
 * Switches are reached by their index among toggleable nodes, so the tests depend on the order of
 * switches on each page.
 */
package app.settings

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onAllNodesWithText
import java.io.File
import java.time.Duration
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import app.calls.NotificationKind
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.i18n.LocalizedStrings
import app.preferences.AppLanguage
import app.preferences.ChatBackground
import app.preferences.ThemeMode
import app.solronix.core.model.PrivacyAudience
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendUser
import testing.app
import testing.reopenedSettings
import testing.setSettingsPage
import testing.until
import testing.appComponent
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/** The settings pages over SettingsViewModel: a setting changed there is what the page shows when opened again. */
@RunWith(RobolectricTestRunner::class)
class SettingsPagesTest {
    @get:Rule val compose = createComposeRule()

    @Test
    fun darkThemePickedThereIsSelectedWhenTheScreenOpensAgain() {
        compose.setSettingsPage { vm, state -> AppearanceScreenContent(vm, state, PaddingValues()) }
        compose.onNodeWithText("Dark").performClick()
        // reopenedSettings returns whether the predicate holds for the settings as read again.
        assertTrue(reopenedSettings { it.themeMode == ThemeMode.DARK })
    }

    @Test
    fun mintWallpaperPickedThereIsTheChatBackgroundWhenTheScreenOpensAgain() {
        compose.setSettingsPage { vm, state -> AppearanceScreenContent(vm, state, PaddingValues()) }
        // Mint lies below the first screenful, so it is scrolled to before the click.
        compose.onNodeWithText("Mint").performScrollTo().performClick()
        assertTrue(reopenedSettings { it.chatBackground == ChatBackground.MINT })
    }

    @Test
    fun chineseChosenThereIsTheAppLanguageNextStart() {
        // SettingsTabsContent returns content that takes padding, so the result is invoked with
        // PaddingValues.
        compose.setSettingsPage { vm, state -> SettingsTabsContent(LocalizedStrings.english, vm, state)(PaddingValues()) }
        compose.onNodeWithText("中文").performClick()
        assertTrue(reopenedSettings { it.appLanguage == AppLanguage.CHINESE })
        // gaga_locale is written after the DataStore write that the reopened settings read.
        until { app().getSharedPreferences("gaga_locale", Context.MODE_PRIVATE).getString("lang", null) != null }
        // CHINESE is written to the locale preferences as the tag zh.
        assertEquals("zh", app().getSharedPreferences("gaga_locale", Context.MODE_PRIVATE).getString("lang", null))
    }

    @Test
    fun messageSoundsTurnedOffStayOffWhenTheScreenOpensAgain() {
        compose.setSettingsPage { vm, state -> NotificationSettingsPage(vm, state, PaddingValues()) }
        // The switches in the page's order: notifications, message sounds, call sounds, call vibration.
        compose.onAllNodes(isToggleable())[1].performClick()
        assertTrue(reopenedSettings { !it.messageSounds })
    }

    @Test
    fun notificationsCallSoundsAndCallVibrationTurnedOffStayOff() {
        compose.setSettingsPage { vm, state -> NotificationSettingsPage(vm, state, PaddingValues()) }
        // Indices 3, 2 and 0 are call vibration, call sounds and notifications in the order listed
        // above; the notifications switch is clicked last.
        listOf(3, 2, 0).forEach { compose.onAllNodes(isToggleable())[it].performScrollTo().performClick() }
        assertTrue(reopenedSettings { !it.enabled && !it.callSounds && !it.callVibrationEnabled })
    }

    @Test
    fun appLockTurnedOnOnTheSecurityPageIsStored() {
        // The first toggleable node on this page is the app lock switch, which the next line
        // clicks.
        compose.setSettingsPage { vm, _ -> AppLockContent(true, app(), vm, mutableStateOf(false), mutableStateOf(false), mutableStateOf(false))(PaddingValues()) }
        compose.onAllNodes(isToggleable()).onFirst().performClick()
        // The stored flag is read from the featureFlag flow of the session component, and the
        // check is retried until the write lands.
        assertTrue(until { runBlocking { appComponent().sessionLazy.get().featureFlag.first() } })
    }

    @Test
    fun theRingtonePreviewPlaysUntilItsTimeIsUpAndTheNextPickPlaysItsOwnSound() {
        // The view model is captured inside the page lambda so that its call sound player can be
        // inspected.
        var viewModel: SettingsViewModel? = null
        compose.setSettingsPage { vm, state -> viewModel = vm; NotificationSettingsPage(vm, state, PaddingValues()) }
        val player = viewModel!!.callSound
        compose.onNodeWithText("Preview Parlo ringtone").performScrollTo().performClick()
        assertEquals(NotificationKind.INCOMING, player.previewSound)
        // Advancing the main looper by 2600 ms lets the preview run out of time, after which
        // neither a sound nor a job remains.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600))
        assertEquals(null to null, player.previewSound to player.callJob)
        compose.onNodeWithText("Preview outgoing ringback").performScrollTo().performClick()
        // A pick made after the first preview ends plays its own kind, OUTGOING, not the previous
        // one.
        assertEquals(NotificationKind.OUTGOING, player.previewSound)
    }

    @Test
    fun thePreviewPickerOpensFromItsRowAndClosesOnAPick() {
        compose.setSettingsPage { vm, state -> NotificationSettingsPage(vm, state, PaddingValues()) }
        compose.onNodeWithText("Notification previews").performClick()
        compose.onNodeWithText("Sender only").performClick()
        // Picking an option closes the picker, so the option's text is gone.
        compose.onNodeWithText("Sender only").assertDoesNotExist()
    }

    @Test
    fun lastSeenPickedAsNobodyIsSavedAndShownAgain() {
        val user = BackendUser()
        // Passing the user gives the page a signed-in backend account, so the audience pick is
        // sent to the server.
        compose.setSettingsPage(user) { vm, state -> AccountPrivacyScreen(vm, state, PaddingValues()) }
        compose.onNodeWithText("Last seen").performClick()
        compose.onNodeWithText("Nobody").performClick()
        // PrivacyAudienceOptions: the dialog closes once the server took the pick.
        compose.waitUntil(30_000) { compose.onAllNodes(androidx.compose.ui.test.isDialog()).fetchSemanticsNodes().isEmpty() }
        assertTrue(reopenedSettings(user) { it.privacy?.lastSeen == PrivacyAudience.NOBODY })
    }

    /** Who can message me (PrivacyActions) offers Requests; Who can call me (ShowCallsAction kind 1) Nobody; both are kept. */
    @Test
    fun whoCanMessageAndCallMeAreSaved() {
        val user = BackendUser()
        compose.setSettingsPage(user) { vm, state -> AccountPrivacyScreen(vm, state, PaddingValues()) }
        // Each pair names a row and the option picked in that row's dialog.
        for ((row, pick) in listOf("Who can message me" to "Requests", "Who can call me" to "Nobody")) {
            compose.onNodeWithText(row).performScrollTo().performClick()
            compose.onNodeWithText(pick).performClick()
            compose.waitUntil(30_000) { compose.onAllNodes(androidx.compose.ui.test.isDialog()).fetchSemanticsNodes().isEmpty() }
            // The page's copy is read again before the next pick, so two reads don't cross.
            compose.waitUntil(30_000) { compose.onAllNodesWithText(pick).fetchSemanticsNodes().isNotEmpty() }
        }
        assertTrue(reopenedSettings(user) { it.privacy?.messages == PrivacyAudience.REQUESTS && it.privacy?.calls == PrivacyAudience.NOBODY })
    }

    @Test
    fun theSignedInUsersCachedProfileFollowsIntoTheSettings() {
        val user = BackendUser()
        // The profile is inserted through scheduleLazy before the settings are read, and its
        // username and bio must show up as username and about.
        runBlocking { appComponent().scheduleLazy.get().insertAll(arrayListOf(app.solronix.core.model.User(user.id, "Ada", username = "ada", bio = "Hello"))) }
        assertTrue(reopenedSettings(user) { it.username == "ada" && it.about == "Hello" })
    }

    @Test
    fun liteModeTurnedOnStaysOnAndTurnsAutoDownloadOff() {
        compose.setSettingsPage { vm, state -> MediaDownloadSettingsContent(state, vm, PaddingValues()) }
        compose.onAllNodes(isToggleable()).onFirst().performClick()
        // Turning lite mode on also leaves auto-download off in the stored settings.
        assertTrue(reopenedSettings { it.liteMode && !it.autoDownloadEnabled })
    }

    @Test
    fun autoDownloadPickedAsNeverIsSavedAndShownAgain() {
        compose.setSettingsPage { vm, state -> MediaDownloadSettingsContent(state, vm, PaddingValues()) }
        compose.onNodeWithText("Never").performClick()
        assertTrue(reopenedSettings { it.autoDownloadPolicy == app.preferences.MediaPolicy.NEVER })
    }

    @Test
    fun clearingTheMediaCacheFreesItsFoldersAndSaysHowMuch() {
        // A 300,000-byte file under the media folder of the cache dir, which the clear message
        // reports as 0.3 MB.
        val file = File(app().cacheDir, "media/clip.bin").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(300_000)) }
        var viewModel: SettingsViewModel? = null
        compose.setSettingsPage { vm, state -> viewModel = vm; MediaDownloadSettingsContent(state, vm, PaddingValues()) }
        val events = mutableListOf<Any>()
        // Collection starts on an Unconfined scope before the click, so the event the clear emits
        // is not missed.
        CoroutineScope(Dispatchers.Unconfined).launch { viewModel!!.events.collect { events += it } }
        compose.onNodeWithText("Clear media cache").performClick()
        assertTrue(until { "Media cache cleared — 0.3 MB freed" in events })
        assertTrue(!file.exists())
        // After the clear, the usage line on the page reports 0 B.
        assertTrue(until { compose.onAllNodesWithText("Currently using 0 B - tap to free up space").fetchSemanticsNodes().isNotEmpty() })
    }
}
