/*
 * A function object tagged with an integer kind. Every kind, including both shared instances
 * below, returns null for any argument.
 */
package app.solronix.ui2

class NullResultSwitchLambda(
    val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> return null
            else -> return null
        }
    }

    companion object {
        val ZERO_KIND = NullResultSwitchLambda(0)
        val ONE_KIND = NullResultSwitchLambda(1)
    }
}
