/*
 * One function object whose work depends on kind, with target and argument cast per branch. Kinds
 * 0, 1 and above 2 return Unit, and kind 2 returns a message id.
 */
package app.ui.compose

import app.solronix.core.model.Message
import androidx.compose.ui.layout.Placeable
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

class RouteDispatcher(val target: Any, val kind: Int) : Function1<Any?, Any> {
    override fun invoke(value: Any?): Any {
        return when (kind) {
            0 -> {
                // A layout's placement: the measured child at the origin.
                with(value as Placeable.PlacementScope) { (target as Placeable).placeRelative(0, 0) }; Unit
            }
            1 -> {
                // An object serializer's descriptor (TaskRunner kind 0): no annotations.
                (value as ClassSerialDescriptorBuilder).annotations = emptyList(); Unit
            }
            // value is an index into the message list; an index outside it throws
            // IndexOutOfBoundsException.
            2 -> (target as List<Message>)[value as Int].id
            else -> {
                // The id goes into the route as it is, so "abc" navigates to "chat/abc".
                val id = value as String; (target as androidx.navigation.NavHostController).navigate("chat/$id"); Unit
            }
        }
    }
}
