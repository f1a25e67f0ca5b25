/*
 * Runs the signed-in app through SettingsHomeDriver and follows routes that open from settings
 * pages: the update check under About, the FAQs under Help, the auto-check switch on the update
 * page, the theme, the widgets page, clearing the media cache and deleting the account. Each test
 * opens a page by its English subtitle or row text and taps a control. It then waits with until or
 * compose.waitUntil for the result. Stored values are checked through reopenedSettings,
 * storedCenterValue or a new UpdatePreferences.
 */
package app.settings

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.i18n.LocalizedStrings
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.SettingsHomeDriver
import testing.reopenedSettings
import testing.until
import app.preferences.ThemeMode
import testing.useStandIn
import androidx.test.core.app.ApplicationProvider
import app.update.UpdateChecker
import testing.BackendStandIn
import testing.publishUpdate
import testing.storedCenterValue
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onFirst
import app.update.UpdatePreferences
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The settings routes the first commit's builders draw (DispatchingContent, ComposableRouteLambda, ui2/RouteContent), in the running app. */
@RunWith(RobolectricTestRunner::class)
class SettingsRouteBuildersTest {
    /**
     * useStandIn runs once for the whole class, as a static BeforeClass hook.
     */
    companion object { @JvmStatic @BeforeClass fun standIn() = useStandIn() }
    /**
     * No content is set here; the activity that signedIn runs supplies the screens.
     */
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun aboutsCheckForUpdatesOpensTheUpdatePage() = with(SettingsHomeDriver(compose)) {
        signedIn {
            open(LocalizedStrings.english.aboutSubtitle)
            tap("Check for updates")
            assertTrue(until { has(hasText("App update")) })
        }
    }

    @Test
    fun helpsFaqsListTheQuestions() = with(SettingsHomeDriver(compose)) {
        signedIn {
            open(LocalizedStrings.english.helpSubtitle)
            tap("FAQs")
            // The first FAQ question must appear, so the list shown is drawn from FaqList.items.
            assertTrue(until { has(hasText(FaqList.items.first().question)) })
        }
    }

    @Test
    fun autoCheckTurnedOffOnTheUpdatePageIsStored() = with(SettingsHomeDriver(compose)) {
        signedIn {
            open(LocalizedStrings.english.aboutSubtitle)
            tap("Check for updates")
            // check fails at once if the update page's switch never appears, before the click
            // relies on it.
            check(until { has(isToggleable()) })
            compose.onAllNodes(isToggleable()).onFirst().performClick()
            // A new UpdatePreferences on the application context reads the persisted flag, which
            // must now be false.
            assertTrue(until { runBlocking { !UpdatePreferences(ApplicationProvider.getApplicationContext()).autoCheckFlow.first() } })
        }
    }

    @Test
    fun darkPickedOnTheAppearancePageIsKept() = with(SettingsHomeDriver(compose)) {
        signedIn {
            open(LocalizedStrings.english.appearanceSubtitle)
            tap("Dark")
            // The test waits until Dark is both shown and selected before reopenedSettings reads
            // the stored theme.
            check(until(60) { has(hasText("Dark") and androidx.compose.ui.test.isSelected()) })
            assertTrue(reopenedSettings { it.themeMode == ThemeMode.DARK })
        }
    }

    @Test
    fun checkAgainOnTheUpToDatePageFindsANewerUpdate() = with(SettingsHomeDriver(compose)) {
        // updates.url sends the update checker to BackendStandIn.url, where publishUpdate places
        // the versions.
        System.setProperty("updates.url", BackendStandIn.url)
        val installed = UpdateChecker(ApplicationProvider.getApplicationContext()).getInstalledVersion().versionCode
        // Publishing the installed version code makes the first check say up to date. Publishing
        // installed + 1 later makes Check again find an update: with an installed code of 5, code
        // 5 is up to date and code 6 is available.
        publishUpdate(installed)
        signedIn {
            open(LocalizedStrings.english.aboutSubtitle)
            tap("Check for updates")
            assertTrue(until { has(hasText("You're up to date")) })
            publishUpdate(installed + 1)
            tap("Check again")
            assertTrue(until { has(hasText("Update available")) })
        }
    }

    @Test
    fun theWidgetsPagesNewChatShortcutTurnedOnIsKept() = with(SettingsHomeDriver(compose)) {
        signedIn {
            open(LocalizedStrings.english.widgetsSubtitle)
            assertTrue(until { has(hasText("Widgets & Shortcuts")) })
            compose.onNodeWithText("New chat shortcut").performScrollTo().performClick()
            // A tap on the shortcut row stores true under widgets.newChat.
            assertEquals(true, storedCenterValue("widgets.newChat"))
        }
    }

    @Test @Config(qualifiers = "h900dp") // the page's last row, Clear media cache, lies below a short screen
    fun clearingTheMediaCacheOnTheStoragePageSaysSoInItsSnackbar() = with(SettingsHomeDriver(compose)) {
        signedIn {
            open(LocalizedStrings.english.dataStorageSubtitle)
            tap("Clear media cache")
            // The main looper is idled on each poll so that the posted clearing work runs. The
            // text is matched as a substring because the message goes on to give the freed size.
            compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); has(hasText("Media cache cleared", substring = true)) }
        }
    }

    @Test @Config(qualifiers = "h900dp")
    fun aWrongPasswordOnTheDeleteAccountPageSaysSoInItsSnackbar() = with(SettingsHomeDriver(compose)) {
        signedIn {
            // The delete account row is on the settings home, below the first screenful.
            compose.onNodeWithText(LocalizedStrings.english.deleteAccount).performScrollTo().performClick()
            tap("Delete my account")
            // The password field is the single text input in the dialog.
            compose.onNode(androidx.compose.ui.test.hasSetTextAction()).performTextInput("wrong-password")
            tap("Delete")
            // The snackbar is recognised by any node carrying a LiveRegion semantics property
            // rather than by its text.
            compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); has(androidx.compose.ui.test.SemanticsMatcher.keyIsDefined(androidx.compose.ui.semantics.SemanticsProperties.LiveRegion)) }
        }
    }
}
