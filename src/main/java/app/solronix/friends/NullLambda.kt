/*
 * Singleton function that returns null for any argument.
 */
package app.solronix.friends

object NullLambda : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}
