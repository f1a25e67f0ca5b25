package x2

import androidx.compose.runtime.State
import kotlinx.coroutines.flow.StateFlow

/** Written from profile/ProfileScreenKt.kt (minified lifecycle-compose names): c_2.a_5 is LocalLifecycleOwner. */
object c_2 {
    val a_5 = androidx.lifecycle.compose.LocalLifecycleOwner
}

/** b_2.c is collectAsStateWithLifecycle() on a StateFlow. */
object b_2 {
    fun <T> c(flow: StateFlow<T>, composer: E0.k_2): State<T> =
        composebridge.ComposeBridge.collectAsStateWithLifecycle(flow, composer.composer)
}
