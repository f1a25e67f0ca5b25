/*
 * A shared one-argument function that ignores its argument and returns null.
 */
package app.solronix.ui2

internal class NullInvokerLambda private constructor() : Function1<Any?, Any?> {
    override fun invoke(instance: Any?): Any? = null

    companion object { val instance = NullInvokerLambda() }
}
