package C5

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/** Written from profile/ProfileScreenKt.kt (minified coroutines names): G is withContext. */
object g_2 {
    suspend fun <T> G(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = withContext(context, block)
}
