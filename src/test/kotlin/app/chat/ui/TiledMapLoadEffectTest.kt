package app.chat.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TiledMapLoadEffectTest {
    @get:Rule val compose = createComposeRule()

    @Test
    fun aTapReportsTheCoordinatesUnderItLessThePan() {
        val offsetX = mutableFloatStateOf(0f)
        var tapped: Pair<Double, Double>? = null
        compose.setContent {
            val pan = offsetX.floatValue
            Box(Modifier.size(200.dp).testTag("map").pointerInput(pan) {
                TiledMapLoadEffect(0.0, pan, 0f, 0.0, 1f, 1) { lat, lon -> tapped = lat to lon }
            })
        }
        compose.onNodeWithTag("map").performTouchInput { click(center) }
        compose.runOnIdle { assertEquals(0.0, tapped!!.first, 1e-9); assertEquals(0.0, tapped!!.second, 1e-9) }
        // The map drawn a quarter tile to the left: the centre of the area is a quarter tile east of the map's centre,
        // at zoom 1 (two tiles round the world) 45 degrees.
        offsetX.floatValue = -64f
        compose.waitForIdle()
        compose.onNodeWithTag("map").performTouchInput { click(center) }
        compose.runOnIdle { assertEquals(0.0, tapped!!.first, 1e-9); assertEquals(45.0, tapped!!.second, 1e-9) }
    }
}
