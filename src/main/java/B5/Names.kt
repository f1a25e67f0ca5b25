@file:Suppress("UNCHECKED_CAST")

package B5

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.Coil
import coil.ImageLoader
import composebridge.ComposeBridge

/*
 * Written from profile/ProfileScreenKt.kt (minified coil-compose names): the steps of an inlined AsyncImage (the
 * model's equality rule v_2.a, the current image loader x_2.a, the state m_2, the painters M_2, the image e_2.a) and
 * SubcomposeAsyncImage (B_2.a).
 */
object v_2 {
    /** Models compare by equals. */
    val a = EqualByValue
}

object EqualByValue

object y_2 {
    /** The image loader local: Coil's loader for the screen's context. */
    val a = LocalContext
}

object x_2 {
    fun a(local: androidx.compose.runtime.CompositionLocal<android.content.Context>, composer: E0.k_2): ImageLoader =
        Coil.imageLoader(composer.L(local))
}

class m_2(val model: Any?, val equality: Any, val imageLoader: ImageLoader)

class M_2(val placeholder: Painter?, val error: Painter?, val fallback: Painter?)

object e_2 {
    fun a(
        state: m_2, description: String?, modifier: Modifier, painters: M_2, onState: Any?, alignment: Alignment,
        contentScale: ContentScale, filterQuality: Any?, composer: E0.k_2, changed: Int, defaults: Int,
    ) = ComposeBridge.asyncImage(
        state.model, description, modifier, painters.placeholder, painters.error, alignment, contentScale, composer.composer,
    )
}

object B_2 {
    fun a(model: Any?, description: String?, modifier: Modifier, loading: Any, error: Any, contentScale: ContentScale, composer: E0.k_2, changed: Int) =
        ComposeBridge.subcomposeAsyncImage(
            model, description, modifier, loading, error, contentScale, composer.composer,
        )
}
