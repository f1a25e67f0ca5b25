package E1

import androidx.compose.ui.Modifier

/** Written from profile/ProfileScreenKt.kt (minified Compose names): a is Spacer(modifier). */
object o_2 {
    fun a(composer: E0.k_2, modifier: Modifier) = composebridge.ComposeBridge.spacer(modifier, composer.composer, 0)
}
