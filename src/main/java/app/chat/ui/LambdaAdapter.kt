/*
 * Packs several unrelated one-argument callbacks into one class, choosing the body by the mode
 * given at construction. The fields first and second carry the captured values and arg is the
 * call's argument. Each branch casts its inputs to the types it expects, so a mismatched mode and
 * captured values fail with a ClassCastException only when invoked. Modes 0 and 4 and the fallback
 * return Unit, while modes 1 to 3 return the result of the call they make.
 */
package app.chat.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.lifecycle.Lifecycle
import app.solronix.core.model.Message
import app.lists.ItemKeys
import app.settings.SettingsRow
import app.settings.SettingsScreenState
import app.settings.SettingsStore
import io.ktor.client.plugins.sse.BuildersKt
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.util.BufferViewJvmKt
import java.nio.ByteBuffer
import java.nio.channels.ReadableByteChannel

/** One-argument callback whose behaviour is chosen by [mode]; [first] and [second] are its captured values. */
@Suppress("UNCHECKED_CAST")
class LambdaAdapter(
    val mode: Int,
    val first: Any?,
    val second: Any?,
) : (Any?) -> Any? {

    /**
     * Any mode outside 0 to 4 lands in the else branch, so mode 7, for example, acts as a settings
     * toggle.
     */
    override fun invoke(arg: Any?): Any? = when (mode) {
        0 -> {
            // In mode 0, arg is the chosen emoji, which is passed with the captured message to the
            // captured two-argument callback.
            val emoji = arg as String
            (first as (Message, String) -> Unit)(second as Message, emoji)
            Unit
        }

        1 -> {
            // In mode 1, the observer that runs the captured callback is registered, and the
            // lifecycle and observer are returned paired in ObserverDisposal.
            val observer = CallbackLifecycleObserver(second as () -> Unit)
            val lifecycle = first as Lifecycle
            lifecycle.addObserver(observer)
            LifecycleEffects.ObserverDisposal(lifecycle, observer)
        }

        2 -> {
            val builder = arg as HttpRequestBuilder
            BuildersKt.a(first as String, second as (HttpRequestBuilder) -> Unit, builder)
        }

        3 -> {
            val channel = second as ReadableByteChannel
            val buffer = arg as ByteBuffer
            BufferViewJvmKt.b(first as kotlin.jvm.internal.D_2, channel, buffer)
        }

        4 -> {
            val scope = arg as LazyListScope
            val keyOf = ItemKeys(9)
            val rows = first as List<Any?>
            val state = second as SettingsScreenState
            // The key selector lets the lazy list keep each row's state when rows move.
            scope.items(rows, key = keyOf) { row ->
                SettingsRow(row, state)
            }
            Unit
        }

        else -> {
            val enabled = arg as Boolean
            val store = first as SettingsStore
            val key = second as String
            // The fallback mode stores the boolean from arg under the captured key, passing null
            // as the middle argument.
            store.update(key, null, enabled)
            Unit
        }
    }
}
