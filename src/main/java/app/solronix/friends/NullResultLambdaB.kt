/*
 * A function object that ignores its string input and always returns a null UserProfile.
 */
package app.solronix.friends

object NullResultLambdaB :
    (String?) -> UserProfile? {
    override fun invoke(input: String?): UserProfile? = null
}
