package app.settings

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import app.i18n.LocalizedStrings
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

/** The text size in the running app: picked on the accessibility page, it applies to the screen shown next. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TextSizeAppliedTest {
    companion object { @JvmStatic @BeforeClass fun standIn() = useStandIn() }
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun aTextSizePickedOnTheAccessibilityPageIsAppliedOnTheNextScreen() = with(SettingsHomeDriver(compose)) {
        val strings = LocalizedStrings.english
        fun height(text: String) = compose.onAllNodes(hasText(text), useUnmergedTree = true).onFirst().fetchSemanticsNode().size.height
        fun titleHeight() = height(strings.privacyTitle)
        signedIn {
            check(until { has(hasText(strings.privacyTitle)) })
            val before = titleHeight()
            open(strings.accessibilitySubtitle)
            tap("Text size")
            val page = height("Text size")
            tap("Large")
            // The page grows before it is left: a back key pressed while the whole tree recomposes is lost in the host's key injection.
            check(until { height("Text size") > page })
            back()
            assertTrue(until { titleHeight() > before })
        }
    }
}
