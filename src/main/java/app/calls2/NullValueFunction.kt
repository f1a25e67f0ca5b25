/*
 * A shared instance that returns null for any argument.
 */
package app.calls2

object NullValueFunction : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? = null
}
