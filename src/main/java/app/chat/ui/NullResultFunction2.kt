/*
 * A function that ignores its argument and always returns null.
 */
package app.chat.ui

private object NullResultFunction2 : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}
