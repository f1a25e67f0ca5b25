package io.ktor.client.engine.okhttp

import app.solronix.core.model.User

/** Key selector of user lists: a user's id. */
class a_2(private val kind: Int) : (Any) -> Any? {
    override fun invoke(user: Any): Any? = (user as User).id
}
