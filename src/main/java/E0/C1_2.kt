package E0

import androidx.compose.runtime.Updater

/** Written from profile/ProfileScreenKt.kt (minified Compose names): Updater.set, a node setter run when the value changes. */
object C1_2 {
    fun <N, V> i(composer: E0.k_2, block: N.(V) -> Unit, value: V) = Updater<N>(composer.composer).set(value, block)
}
