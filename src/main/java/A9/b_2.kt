package A9

import kotlinx.coroutines.Dispatchers

/** Written from profile/ProfileScreenKt.kt (minified coroutines names): b is Dispatchers.IO. */
object b_2 {
    val b = Dispatchers.IO
}
