package h

import androidx.activity.result.contract.ActivityResultContract

/** Written from profile/ProfileScreenKt.kt (minified activity names): a is rememberLauncherForActivityResult. */
object b_2 {
    fun <I, O> a(contract: ActivityResultContract<I, O>, onResult: (Any?) -> Any?, composer: E0.k_2, changed: Int) =
        composebridge.ComposeBridge.rememberLauncherForActivityResult(contract, onResult, composer.composer, changed)
}
