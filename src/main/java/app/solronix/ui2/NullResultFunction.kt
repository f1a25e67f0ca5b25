/*
 * A stateless singleton function that returns null for any argument it receives.
 */
package app.solronix.ui2

object NullResultFunction : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
