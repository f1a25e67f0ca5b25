/*
 * A function that ignores its argument and always returns null.
 */
package app.solronix.ui2

object NullValueFunction : (Any?) -> Any? {
    override fun invoke(args: Any?): Any? = null
}
