package j1

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput

/** Written from profile/ProfileScreenKt.kt (minified Compose names): a is Modifier.pointerInput(key, block). */
object I_2 {
    @Suppress("UNCHECKED_CAST")
    fun a(modifier: Modifier, key: Any?, block: Any): Modifier =
        modifier.pointerInput(key, block as suspend PointerInputScope.() -> Unit)
}
