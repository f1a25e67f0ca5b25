package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import androidx.compose.ui.Modifier

/** Written from profile/ProfileScreenKt.kt (minified Compose names): a_2.a is AndroidView(factory, modifier, update). */
object a_2 {
    fun a(factory: (Context) -> Any?, modifier: Modifier, update: ((View) -> Unit)?, composer: E0.k_2, changed: Int) =
        composebridge.ComposeBridge.androidView(factory, modifier, update, composer.composer, changed)
}
