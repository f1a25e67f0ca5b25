/*
 * A function object that ignores its argument and always returns null. SettingsItemsBlock uses it
 * to supply content types.
 */
package app.settings

internal object NoOpLambda : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
