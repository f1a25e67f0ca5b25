/*
 * A function object that ignores its string input and always returns a null User.
 */
package app.solronix.friends

import app.solronix.core.model.User

object NullResultLambda :
    (String?) -> User? {
    override fun invoke(input: String?): User? = null
}
