/*
 * Packs five small actions into one function object. The integer kind picks a branch in invoke,
 * which casts the stored target and the argument to the types that branch needs, so a mismatched
 * pair fails with ClassCastException.
 */
package chat.media

import app.solronix.ui2.CategoryLabels
import io.ktor.client.engine.okhttp.OkHttpEngine
import java.io.IOException
/**
 * Shared callback whose [kind] selects the action performed with [target].
 */
class ChatCallback(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
        override fun invoke(p1: Any?): Any {
            when (kind) {
                // Kind 1 only checks that p1 is a Context, then returns the stored VideoView
                // unchanged.
                1 -> { p1 as android.content.Context; return target as android.widget.VideoView }
                2 -> {
                    p1 as String
                    // Ensures the labels object is initialised.
                    CategoryLabels
                    (target as androidx.compose.runtime.MutableState<String>).value = p1
                    return Unit
                }
                3 -> return OkHttpEngine.m(target as okhttp3.ResponseBody, p1 as Throwable)
                0 -> {
                    p1 as IOException
                    (target as ErrorTracker).hasErrors = true
                    return Unit
                }
                else -> {
                    (target as androidx.navigation.NavController).navigate("chat/" + p1 as String)
                    return Unit
                }
            }
        }
    }
