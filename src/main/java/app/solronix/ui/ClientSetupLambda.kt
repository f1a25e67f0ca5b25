/*
 * Implements a (Boolean) -> Unit callback that ignores its argument and does nothing.
 */
package app.solronix.ui

internal class ClientSetupLambda : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = Unit
}
