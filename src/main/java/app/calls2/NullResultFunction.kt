/*
 * Ignores its argument and always returns null.
 */
package app.calls2

object NullResultFunction : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = null
}
