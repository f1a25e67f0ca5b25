package E0

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.ProduceStateScope

/** Written from profile/ProfileScreenKt.kt (minified Compose names): the effects; D0_2 is ProduceStateScope. */
typealias D0_2<T> = ProduceStateScope<T>

object T_2 {
    /** DisposableEffect(key1, key2, effect). */
    @Suppress("UNCHECKED_CAST")
    fun b(key1: Any?, key2: Any?, effect: (Any?) -> Any?, composer: E0.k_2) = composebridge.ComposeBridge.disposableEffect(
        key1, key2, effect as (DisposableEffectScope) -> DisposableEffectResult, composer.composer, 0,
    )

    /** LaunchedEffect(key, block). */
    fun d(composer: E0.k_2, block: Any, key: Any?) = composebridge.ComposeBridge.launchedEffect(key, block, composer.composer, 0)
}
