/*
 * A shared one-argument lambda that ignores its argument and returns null.
 */
package groups

import kotlin.jvm.internal.Lambda

class NullClickHandler(arity: Int) : Lambda<Any?>(arity), (Any?) -> Any? {
    override fun invoke(v: Any?): Any? = null

    companion object {
        @JvmField
        val INSTANCE = NullClickHandler(1)
    }
}
