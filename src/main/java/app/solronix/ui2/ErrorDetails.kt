/*
 * A callback whose private constructor is reached only through the two secondary constructors,
 * each fixing the kind. Kind 0 returns an action id string. Kind 1 navigates to a route and
 * returns Unit.
 */
package app.solronix.ui2

import app.solronix.navigation.RouteTarget
import java.util.UUID

class ErrorDetails private constructor(
    private val kind: Int,
    private val text: String,
    private val target: Any,
    private val source: Any,
) : () -> Any {

    /**
     * Kind 0: the text is hashed with the view model's action scope and the kind string.
     */
    constructor(text: String, viewModel: DailyLifeViewModel, kind: String) : this(0, text, viewModel, kind)

    /**
     * Kind 1: the text is compared with the route key before navigating.
     */
    constructor(text: String, route: RouteTarget, navController: androidx.navigation.NavHostController) : this(1, text, route, navController)

    override fun invoke(): Any {
        return when (kind) {
            // Stable id derived from scope, kind and text; random when the text is blank
            0 -> if (!text.isBlank()) {
                val viewModel = target as DailyLifeViewModel
                val kindText = source as String
                // nameUUIDFromBytes is deterministic, so equal scope, kind and text give the same
                // id on every call.
                UUID.nameUUIDFromBytes("gaga-action:${viewModel.actionScope()}:$kindText:$text".toByteArray()).toString()
            } else {
                // Blank means empty or whitespace-only text, so each such call gets a new id.
                UUID.randomUUID().toString()
            }
            else -> {
                val route = target as RouteTarget
                // When the route key equals the text, nothing happens and Unit is returned.
                if (route.key != text) {
                    val navController = source as androidx.navigation.NavHostController
                    (navController).navigate(route.route, androidx.navigation.navOptions(io.ktor.client.engine.okhttp.b_2(navController, 4)))
                }
                Unit
            }
        }
    }
}
