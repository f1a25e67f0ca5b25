package app.ui.compose

import app.solronix.core.model.Message
import app.ui.components.f0_2

class RouteDispatcher(val target: Any, val kind: Int) : Function1<Any?, Any> {
    override fun invoke(value: Any?): Any {
        return when (kind) {
            0 -> {
                f0_2.a_2.f(value as f0_2.a_2, target as f0_2, 0, 0); Unit
            }
            1 -> {
                (value as R9.a_2).b = emptyList(); Unit
            }
            // Throws IndexOutOfBoundsException when value is outside the list's indices.
            2 -> (target as List<Message>)[value as Int].id
            else -> {
                // An id of "abc" navigates to the route "chat/abc".
                val id = value as String; (target as androidx.navigation.NavHostController).navigate("chat/$id"); Unit
            }
        }
    }
}
