@file:Suppress("UNCHECKED_CAST")

package O1

import androidx.compose.ui.window.DialogProperties

/**
 * Written from profile/ProfileScreenKt.kt (minified Compose names): j_2.a is Dialog(onDismissRequest, properties,
 * content); C_2(flags, _) the dialog's properties, flags 3 dismissing on back press and outside click, the full
 * width kept off as its viewers fill the screen themselves.
 */
object j_2 {
    fun a(onDismissRequest: () -> Unit, properties: DialogProperties, content: Any, composer: E0.k_2, changed: Int) =
        composebridge.ComposeBridge.dialog(onDismissRequest, properties, content as Function2<Any?, Any?, Any?>, composer.composer, changed)
}

fun C_2(flags: Int, defaults: Int): DialogProperties =
    DialogProperties(dismissOnBackPress = flags and 1 != 0, dismissOnClickOutside = flags and 2 != 0, usePlatformDefaultWidth = false)
