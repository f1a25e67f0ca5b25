/*
 * Shared one-argument function that ignores its input and returns null.
 */
package app.settings

internal object NullResultLambda : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}
