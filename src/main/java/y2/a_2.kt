package y2

import androidx.lifecycle.viewmodel.CreationExtras

/** Written from profile/ProfileScreenKt.kt (minified lifecycle names): a_2.a_3.b is CreationExtras.Empty. */
object a_2 {
    object a_3 {
        val b: CreationExtras = CreationExtras.Empty
    }
}
