/*
 * Provides a one-argument function object that returns null for every input, along with two shared
 * instances that differ only in their kind.
 */
package app.solronix.ui2

internal class EmptyLambda(
    arity: Int,
    private val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> null
            else -> null
        }
    }

    companion object {
        @JvmField
        val ALWAYS_NULL = EmptyLambda(1, 0)

        @JvmField
        val ALWAYS_NULL_SECOND = EmptyLambda(1, 1)
    }
}
