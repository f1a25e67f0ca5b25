// Shim: the Compose pieces the hand-emitted home list (ConversationListScreen, ConversationListContent2/3) names under
// Compose's internal or composer-passing forms, each handing on to the public one (or to composebridge.HomeListBridge).
package composeshim

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import composebridge.HomeListBridge
import composebridge.UiNodes

/** A composable lambda given as the block itself (the slot already takes its composable type). */
fun <T> composableLambdaInstance(key: Int, tracked: Boolean, block: T): T = block

/** Updater(composer).set(value, block) in the argument order of the hand-emitted nodes. */
object NodeUpdater {
    fun <V> set(composer: Composer, block: (UiNodes, V) -> Unit, value: V) = Updater<UiNodes>(composer).set(value, block)
}

/** ColumnScope.weight as the inlined Column calls it on its scope instance. */
object ColumnScopeWeights {
    fun weight(modifier: Modifier, weight: Float, fill: Boolean): Modifier = HomeListBridge.weight(modifier, weight, fill)
}

/** ImageVector.Builder's defaults constructor (dp sizes, tint as a packed long, the default mask). */
object IconVectors {
    fun Builder(name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float, tint: Long, blendMode: Int,
        autoMirror: Boolean, mask: Int): ImageVector.Builder =
        composeui.IconBuilder(name, width, height, viewportWidth, viewportHeight, tint, blendMode, autoMirror, mask).builder
}

/** The cached chat-bubble icon of the home list's empty state. */
var chatBubbleOutlineIcon: ImageVector? = null

val LocalColorScheme: ProvidableCompositionLocal<ColorScheme> get() = HomeListBridge.localColorScheme()

/** HorizontalDivider(modifier, thickness, color) with the colour given; modifier and thickness keep their defaults. */
@Suppress("UNUSED_PARAMETER")
fun HorizontalDivider(modifier: Modifier?, thickness: Float, color: Color, composer: Composer, changed: Int, defaults: Int) =
    HomeListBridge.horizontalDivider(color.value.toLong(), composer)
