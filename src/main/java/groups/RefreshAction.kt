/*
 * Calls refresh on the receiver, cast to GroupDetailViewModel when arity is 0 and to
 * PeopleViewModel otherwise. A receiver of the wrong type throws ClassCastException.
 */
package groups

import app.solronix.friends.PeopleViewModel

class RefreshAction(private val receiver: Any, private val arity: Int) : () -> Unit {

    override fun invoke() {
        when (arity) {
            0 -> (receiver as GroupDetailViewModel).refresh()
            else -> (receiver as PeopleViewModel).refresh()
        }
    }
}
