/*
 * Turns the app lock on through the settings object from the application's AppComponent and marks
 * the device's keyguard as secure. It then renders AppRoot for a signed-in user with the flag
 * value read back. The lock screen's prompt and its Unlock button must both be shown.
 */
package app.security

import android.app.KeyguardManager
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.solronix.AppRoot
import app.solronix.GagaApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppLockTest {
    @get:Rule val compose = createComposeRule()

    @Test
    fun theLockTurnedOnHoldsTheSignedInAppBehindTheScreenLock() {
        val app = ApplicationProvider.getApplicationContext<GagaApplication>()
        val settings = (app.generatedComponent() as AppComponent).sessionLazy.get()
        // This runs before AppRoot is rendered, so the device already reads as having a screen
        // lock.
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setIsDeviceSecure(true)
        // The setter and the flag read run blocking, so AppRoot receives the value after it has
        // been written.
        val locked = runBlocking { settings.setAppLockEnabled(true); settings.featureFlag.first() }
        compose.setContent { AppRoot(locked, signedIn = true) }
        compose.onNodeWithText("Confirm your screen lock to continue").assertExists()
        compose.onNodeWithText("Unlock").assertExists()
    }
}
