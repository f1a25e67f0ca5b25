/*
 * Runs the signed-in app through SettingsHomeDriver and opens every settings home row by its
 * English subtitle, going back after each one. It then checks that the activity is not finishing.
 */
package app.settings

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.i18n.LocalizedStrings
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.SettingsHomeDriver
import testing.useStandIn

/** The settings home in the running app: every row opens its page, and none closes the app. */
@RunWith(RobolectricTestRunner::class)
class SettingsHomeRowsTest {
    /**
     * useStandIn runs once before any test in the class; JUnit needs a BeforeClass method to be
     * static, hence JvmStatic in the companion.
     */
    companion object { @JvmStatic @BeforeClass fun standIn() = useStandIn() }
    /**
     * createEmptyComposeRule sets no content of its own; the screens come from the activity that
     * the driver's signedIn block runs.
     */
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun everyRowOfTheHomeOpensItsPage() = with(SettingsHomeDriver(compose)) {
        // signedIn hands over the activity scenario, which is used at the end to inspect the
        // activity.
        signedIn { scenario ->
            with(LocalizedStrings.english) {
                listOf(privacySubtitle, securitySubtitle, blockedSubtitle, trustSubtitle, safeSubtitle, notificationsSubtitle, chatsSubtitle,
                    callsSubtitle, searchSubtitle, routinesSubtitle, aiSubtitle, dashboardSubtitle, peopleContactsSubtitle, appearanceSubtitle,
                    storageSubtitle, networkSubtitle, devicesSubtitle, backupSubtitle, widgetsSubtitle, languageSubtitle, accessibilitySubtitle,
                    permissionsSubtitle, gettingStartedSubtitle, helpSubtitle, troubleshootSubtitle, aboutSubtitle, businessSubtitle,
                    premiumSubtitle, deliverySubtitle)
            }.forEach { open(it); back() }
            // A row that closed the app would leave the activity finishing, so isFinishing being
            // false after every round trip shows that none did.
            scenario.onActivity { assertTrue(!it.isFinishing) }
        }
    }
}
