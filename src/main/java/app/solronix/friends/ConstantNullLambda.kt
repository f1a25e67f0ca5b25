/*
 * Function object that yields null for every argument; FIRST and SECOND differ only in the stored
 * variant.
 */
package app.solronix.friends

class ConstantNullLambda(private val variant: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (variant) {
        0 -> null
        else -> null
    }

    companion object {
        val FIRST = ConstantNullLambda(0)
        val SECOND = ConstantNullLambda(1)
    }
}
