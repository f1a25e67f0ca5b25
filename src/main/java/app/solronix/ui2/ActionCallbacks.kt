/*
 * Dispatches one function object to three callbacks by kind. It casts both the incoming value and
 * the stored target to the types that kind expects, so a kind paired with the wrong value fails
 * with a ClassCastException.
 */
package app.solronix.ui2

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import io.ktor.client.plugins.observer.ResponseObserverConfig
import io.ktor.client.plugins.observer.ResponseObserverKt
import io.ktor.client.statement.HttpResponse

internal class ActionCallbacks(
    private val kind: Int,
    private val target: Any,
) : (Any?) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any = when (kind) {
        0 -> {
            val input = value as String
            (target as MutableState<String>).value = input
            Unit
        }
        1 -> {
            val result = value as ActivityResult
            // Any other result code, such as a cancelled screen, leaves the state untouched.
            if (result.resultCode == Activity.RESULT_OK) {
                requestDeviceCredential(target as MutableState<Boolean>, true)
            }
            Unit
        }
        else -> {
            val config = value as ResponseObserverConfig
            ResponseObserverKt.b(target as suspend (HttpResponse) -> Unit, config)
        }
    }
}
