/*
 * Ignores its argument, always returns null; reuse the shared instance.
 */
package app.chat.ui

internal class NullLambda2 : ( Any? ) -> Any? {
    override fun invoke( p1: Any? ): Any? = null
    companion object {
        val instance = NullLambda2()
    }
}
