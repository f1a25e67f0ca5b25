/*
 * A function object that ignores its argument and returns null.
 */
package app.chat.ui

internal object NullLambda : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = null
}
