package app.solronix.actions

import app.solronix.core.model.User

/** The action button of a user row (add friend and the like). */
fun interface UserListAction {
    fun handle(user: User)
}
