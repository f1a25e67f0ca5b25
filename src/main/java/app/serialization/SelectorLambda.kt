/*
 * One function object whose behaviour is fixed by an integer `selector`. Each call casts its
 * argument to the type that selector expects and returns a value, or `Unit` for the cases that
 * only have side effects.
 */
package app.serialization

import app.solronix.core.model.GroupMember
import app.solronix.core.model.Message
import app.i18n.AppStrings
import io.ktor.http.URLBuilder
import io.ktor.http.a
import kotlinx.serialization.json.JsonBuilder

/** Single-argument lambdas, chosen by [selector]. */
class SelectorLambda(val selector: Int) : (Any?) -> Any? {
    /**
     * If the argument does not have the type the selector expects, the cast throws
     * `ClassCastException`.
     */
    override fun invoke(value: Any?): Any? =

        when (selector) {
            0 -> {
                val builder = value as JsonBuilder
                builder.ignoreUnknownKeys = true
                builder.isLenient = true
                builder.explicitNulls = false
                Unit
            }

            1 -> {
                value as Int
                Unit
            }

            2 -> {
                val m = value as Message
                // Uses the client-side id when there is one, and the server id otherwise.
                m.clientMessageId ?: m.id
            }

            3 -> {
                val builder = value as URLBuilder
                a(builder)
            }

            4 -> {
                val member = value as GroupMember
                member.id
            }

            else -> {
                // Every selector outside 0–4, negative values included, falls through to this
                // case.
                val strings = value as AppStrings
                strings.navPeople
            }
        }
}
