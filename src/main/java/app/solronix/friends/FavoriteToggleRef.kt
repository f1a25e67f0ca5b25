/*
 * Turns PeopleViewModel.favorite into a two-argument function value; invoke discards favorite's
 * result and throws ClassCastException if the receiver is not a PeopleViewModel.
 */
package app.solronix.friends

import kotlin.jvm.internal.AdaptedFunctionReference

class FavoriteToggleRef(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), (String, Boolean) -> Any? {

    override fun invoke(p1: String, p2: Boolean) {
        (receiver as PeopleViewModel).favorite(p1, p2)
    }
}
