package app.settings

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.test.espresso.Espresso
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import testing.SettingsHomeDriver
import testing.until
import testing.useStandIn

/** The settings pages in the running app (MainActivity, signed in): each opens from the home, and theme and language apply to the screens shown next. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsAppliedTest {
    companion object { @JvmStatic @BeforeClass fun standIn() = useStandIn() }
    @get:Rule val compose = createEmptyComposeRule()

    /** The screen's mean luminance, drawn as the start host draws its screenshots. */
    private fun brightness(): Double {
        val view = (compose.onRoot().fetchSemanticsNode().root as ViewRootForTest).view.rootView
        val b = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        return (0 until b.width step 8).flatMap { x -> (0 until b.height step 8).map { y -> Color.luminance(b.getPixel(x, y)).toDouble() } }.average()
    }

    @Test
    fun eachPageOpensThemeShowsOnTheNextScreenAndLanguageOnTheWholeApp() = with(SettingsHomeDriver(compose)) {
        signedIn {
            listOf("Read receipts, last seen and blocked users", "App lock, sessions and account protection", "People you've blocked",
                "Spam, scam warnings and reporting", "Messages, groups, calls, previews and sounds", "Sending, media and history defaults",
                "Requests, findability and contact sync", "Auto-download, quality and cache", "Data saver, battery and quality").forEach { open(it); back() }
            val light = brightness()
            open("Theme and chat background")
            tap("Dark")
            // The page turns dark before it is left: a back key pressed while the theme recomposes is lost in the host's key injection.
            assertTrue(until { brightness() < light / 2 })
            back()
            assertTrue(until { brightness() < light / 2 })
            open("App display language")
            tap("中文")
            check(until { has(hasText("语言")) })
            Espresso.pressBackUnconditionally()
            assertTrue(until { has(hasText("聊天")) && has(hasText("设置")) })
        }
    }
}
