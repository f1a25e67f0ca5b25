/*
 * Merges two values by returning the first unless it is null, otherwise the second.
 */
package app.featureflags

object FirstNonNullMerger : Function2<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? {
        return first ?: second
    }
}
