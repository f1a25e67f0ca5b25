/*
 * Every instance returns null for any argument, because kind only selects a when branch and both
 * branches give null. GroupInfoListContent uses FIRST_INSTANCE as a contentType lambda.
 */
package groups

import kotlin.jvm.internal.Lambda

// Function1 whose cases all return null.
class NullResultFunction(arity: Int, private val kind: Int) : Lambda<Any?>(arity), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> null
        else -> null
    }

    companion object {
        @JvmField val FIRST_INSTANCE = NullResultFunction(1, 0)
        @JvmField val SECOND_INSTANCE = NullResultFunction(1, 1)
    }
}
