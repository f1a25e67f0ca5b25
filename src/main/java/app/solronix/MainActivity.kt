/*
 * Applies a stored language to the activity's base context before creation, then in onCreate keeps
 * the splash screen up until the themed Compose tree first composes. Settings flows for theme,
 * layout, font size, language and a feature flag feed AppTheme, which wraps AppRoot. A later
 * language emission makes ThemeChangeCollector recreate the activity, so the base context is
 * rebuilt. Launch and new intents go through handleIntent, and picture-in-picture changes are
 * mirrored into PictureInPictureHelper.
 */
package app.solronix

import E0.b
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.getValue
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.di.InjectableActivity
import app.calls.PictureInPictureHelper
import chatlayout.ChatLayout
import intents.handleIntent
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import app.preferences.AppLanguage
import preferences.FontSize
import app.preferences.SettingsPreferences
import app.preferences.ThemeMode
import theme.AppTheme
import app.solronix.navigation.AppViewModel
import java.util.Locale
import javax.inject.Inject

/**
 * Main activity: installs the splash screen and hosts the themed Compose content.
 */
class MainActivity : InjectableActivity() {

    /**
     * Read both in onCreate and inside the composition, so it must be set by the time onCreate
     * runs.
     */
    @Inject
    lateinit var settingsPreferences: SettingsPreferences

    /**
     * Runs before onCreate, so the tag is read straight from SharedPreferences instead of the
     * injected settings; any exception falls back to the unchanged context.
     */
    override fun attachBaseContext(newBase: Context) {
        val baseContext = try {
            val prefs = newBase.getSharedPreferences("gaga_locale", MODE_PRIVATE)
            // A missing key or a null stored value both yield "en".
            val tag = prefs.getString("lang", "en") ?: "en"
            val locale = Locale(tag)
            // Also changes the process-wide default locale, not only resource lookup.
            Locale.setDefault(locale)
            // Works on a copy so the configuration of newBase itself is left untouched.
            val configuration = Configuration(newBase.resources.configuration).apply {
                setLocale(locale)
            }
            newBase.createConfigurationContext(configuration)
        } catch (e: Throwable) {
            newBase
        }
        super.attachBaseContext(baseContext)
    }

    companion object {
        const val defaultCrash = 0
    }

    private val viewModel: AppViewModel by viewModels()

    override fun onCreate(bundle: Bundle?) {
        // Install the splash screen before super.onCreate, then draw edge-to-edge.
        val splashScreen = installSplashScreen()
        super.onCreate(bundle)
        enableEdgeToEdge()

        // Recreate on language changes; the current value is already applied.
        lifecycleScope.launch {
            // Collection is bound to lifecycleScope, so each recreated activity starts a fresh
            // collector that again skips its first value.
            settingsPreferences.language.drop(1).collect(ThemeChangeCollector(this@MainActivity))
        }

        // Keeps the splash screen up until the themed content has been composed.
        var contentReady = false
        // The condition is checked repeatedly, and it reads the local flag that the composition
        // sets.
        splashScreen.setKeepOnScreenCondition { !contentReady }

        // Only the launch intent is handled here; later ones arrive through onNewIntent.
        intent?.let { handleIntent(it) }

        setContent {
            // The initial values apply until each flow emits, so the first frame can use defaults.
            val themeMode by settingsPreferences.themeMode.collectAsStateWithLifecycle(ThemeMode.SYSTEM)
            val chatLayout by settingsPreferences.chatLayout.collectAsStateWithLifecycle(ChatLayout.COMPACT)
            val fontSize by settingsPreferences.fontSize.collectAsStateWithLifecycle(FontSize.DEFAULT)
            val language by settingsPreferences.language.collectAsStateWithLifecycle(AppLanguage.ENGLISH)
            val featureFlag by settingsPreferences.featureFlag.collectAsStateWithLifecycle(false)
            val appState by viewModel.appState.collectAsStateWithLifecycle()

            val darkTheme = when (themeMode) {
                ThemeMode.LIGHT -> false
                ThemeMode.DARK -> true
                // SYSTEM follows the device setting and recomposes when it changes.
                ThemeMode.SYSTEM -> isSystemInDarkTheme()
            }
            val fontScale = when (fontSize) {
                FontSize.SMALL -> 0.9f
                FontSize.DEFAULT -> 1.0f
                FontSize.LARGE -> 1.15f
            }

            AppTheme(darkTheme, fontScale, language.tag, chatLayout) {
                // Set on the first composition of the theme content, which releases the splash
                // screen.
                contentReady = true
                b {
                    AppRoot(featureFlag, appState)
                }
            }
        }
    }

    /**
     * Forwards each new intent to the intent handler.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later reads of intent return the newest one.
        setIntent(intent)
        handleIntent(intent)
    }

    /**
     * Publishes the current picture-in-picture state.
     */
    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        PictureInPictureHelper.isInPipMode.value = isInPictureInPictureMode
    }

    /**
     * Below API 31, enters picture-in-picture when the user leaves, if enabled.
     */
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        // On API 31 and above this hook does nothing.
        if (Build.VERSION.SDK_INT >= 31) return
        // Returns without entering picture-in-picture when isPipEnabled is false.
        val active = PictureInPictureHelper.isPipEnabled || return
        try {
            enterPictureInPictureMode(PictureInPictureHelper.buildPipParams())
        } catch (e: Throwable) {
        }
    }
}
