package d0

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap

/** Written from profile/ProfileScreenKt.kt (minified Compose names): b is Image(bitmap, contentDescription, modifier). */
object V_2 {
    fun b(bitmap: ImageBitmap, description: String?, modifier: Modifier, composer: E0.k_2, changed: Int, defaults: Int) =
        composebridge.ComposeBridge.image(bitmap, description, modifier, composer.composer)
}
