/*
 * One function object whose work depends on kind, with target and argument cast to the types each
 * branch expects; a mismatch throws ClassCastException. Every kind above 2 takes the last branch,
 * and only kind 2 returns something other than Unit.
 */
package app.ui.compose

import app.solronix.core.model.Message
import io.ktor.http.CodecsKt
import app.ui.components.f0_2

class OpenProfileCallback(val target: Any, val kind: Int) : Function1<Any?, Any> {
    override fun invoke(value: Any?): Any {
        return when (kind) {
            0 -> {
                f0_2.a_2.d(value as f0_2.a_2, target as f0_2, 0, 0); Unit
            }
            // A new set is assigned instead of the old one being changed, so observers of the
            // MutableState see the update.
            1 -> {
                // Toggles the message id in the selected set
                val msg = value as Message; val ms = (target as androidx.compose.runtime.MutableState<Set<String>>); ms.value = if (ms.value.contains(msg.id)) ms.value - msg.id else ms.value + msg.id; Unit
            }
            2 -> CodecsKt.d(target as StringBuilder, (value as Byte))
            else -> {
                (target as v9.d_2).g((value as Int)); Unit
            }
        }
    }
}
