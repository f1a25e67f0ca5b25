/*
 * Runs one of several actions, picked by the kind fixed at construction. Kinds 0 to 3 index into
 * items with the argument, and kinds 2 and 3 pass the item through the selector held in target.
 * Any other kind handles the argument as a UiEvent.
 */
package app.chat.ui

import app.events.EventDispatcher
import app.events.UiEvent
import app.solronix.ui.PropertySelectorLambda
import app.serialization.SelectorLambda

class DispatchLambda2(
    private val kind: Int,
    private val target: Any?,
    private val items: Any?
) : Function1<Any?, Any?> {
    // kinds 0-3 work on the item at an index of the list; the last kind forwards an event
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                (items as List<*>)[(p1 as Int)]
                // Kinds 0 and 1 only look up the item, which throws when out of range, then yield
                // null.
                null
            }
            1 -> {
                (items as List<*>)[(p1 as Int)]
                null
            }
            2 -> {
                val item = (items as List<*>)[p1 as Int]
                val mapped = (target as SelectorLambda).invoke(item)
                mapped
            }
            3 -> {
                val item = (items as List<*>)[p1 as Int]
                val mapped = (target as PropertySelectorLambda).invoke(item)
                mapped
            }
            else -> {
                // The event reaches the dispatcher first, then the callback held in items.
                val event = p1 as UiEvent
                (target as EventDispatcher).dispatch(event)
                (items as Function1<UiEvent, Unit>).invoke(event)
                Unit
            }
        }
}
