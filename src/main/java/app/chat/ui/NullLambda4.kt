/*
 * A function that ignores its argument and always yields null.
 */
package app.chat.ui

object NullLambda4 : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        return null
    }
}
