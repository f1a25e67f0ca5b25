/*
 * Single-argument function that ignores its argument and always returns null.
 */
package app.solronix.ui2

object NullLambda : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = null
}
