/*
 * Accepts any argument and always returns null, serving as a do-nothing callback.
 */
package app.chat.ui

object NullLambda3 : (Any?) -> Any? {
    override fun invoke(value: Any?) = null
}
