package app.solronix.main

import app.solronix.friends.PeopleViewModel

/** PeopleViewModel.onQueryChange as a (String) -> Unit; [arity] is the reference's arity. */
class QueryChangeRef(val receiver: Any, val arity: Int) : (String) -> Unit {
    override fun invoke(value: String) = (receiver as PeopleViewModel).onQueryChange(value)
}
