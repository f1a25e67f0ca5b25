/*
 * Runs a two-argument call chosen by id. Id 0 navigates to the OTP route, and id 2 passes a name
 * and a list, together with target, to UtilsKt.a and returns its result. Id 1 and every other id
 * emit a composable, SelectionDispatcher or AppScreen, with the Composer passed as the first
 * argument. The type target must have depends on id and is cast only inside the matching branch.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui.route

import app.chat.ui.SelectionDispatcher
import app.solronix.navigation.AppScreen
import app.solronix.navigation.AppViewModel
import io.ktor.client.engine.UtilsKt
import java.net.URLEncoder

class ComposeDispatch(
    @JvmField val target: Any?,
    @JvmField val id: Int,
) : (Any?, Any?) -> Any? {

    /**
     * Only target and id are kept; tag is accepted but not stored.
     */
    constructor(tag: Int, id: Int, target: Any?) : this(target, id)

    override fun invoke(first: Any?, second: Any?): Any? =
        when (id) {
            0 -> {
                val identifier = first as String
                val channel = second as String
                val route = "auth/otp?identifier=" + URLEncoder.encode(identifier, "UTF-8") + "&channel=" + channel
                (target as androidx.navigation.NavController).navigate(route)
                Unit
            }
            1 -> {
                val composer = first as androidx.compose.runtime.Composer
                second as Int
                // The flags are computed from the constant 1 alone, so every call passes the same
                // value whatever int arrives as the second argument.
                val changedFlags = (1).let { f -> (f and -920350135) or (f and 306783378) or ((f and 613566756) shr 1) or (((f and 306783378) shl 1) and (f and 613566756)) }
                SelectionDispatcher(target as (Any?) -> Any?, composer, changedFlags)
                Unit
            }
            2 -> {
                val name = first as String
                val values = second as List<Nothing>
                UtilsKt.a(target as (Any?, Any?) -> Any?, name, values)
            }
            else -> {
                val composer = first as androidx.compose.runtime.Composer
                second as Int
                val changedFlags = (1).let { f -> (f and -920350135) or (f and 306783378) or ((f and 613566756) shr 1) or (((f and 306783378) shl 1) and (f and 613566756)) }
                AppScreen(target as AppViewModel, composer, changedFlags)
                Unit
            }
        }
}
