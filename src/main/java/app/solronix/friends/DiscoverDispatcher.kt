/*
 * Acts as a one-argument function whose branch is fixed by the mode given at construction. Target
 * and source are stored untyped and cast to different types in each branch, so a mismatched pair
 * fails with ClassCastException only when the function is invoked.
 */
package app.solronix.friends

import app.solronix.ui.MenuBuilder
import app.solronix.ui.MenuCallback
import app.solronix.ui.MenuLabel
import app.solronix.ui.MenuModel

// Mode 0 looks up an item by index; any other mode adds the two menu entries.
public class DiscoverDispatcher(private val mode: Int, private val target: Any, private val source: Any) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                val it = (p1 as Number).toInt()
                (source as List<*>).get(it)
                target as NullResultLambdaB
                return null
            }
            else -> {
                val withFlag = p1 as MenuBuilder
                val item = source as FriendState
                // The first entry's flag is hasSelection. The second's flag is the inverse of
                // isFullySelected, so a fully selected state passes false for it.
                val state = item.hasSelection()
                val lambda = target as MenuModel
                listOf(
                    withFlag.add(MenuLabel(2), state, MenuCallback(2, lambda, item)),
                    withFlag.add(
                        MenuLabel(4),
                        !item.isFullySelected(),
                        ToggleCallback(lambda, item)
                    )
                )
                return Unit
            }
        }
    }
}
