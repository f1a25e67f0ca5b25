/*
 * Looks up the item at a numeric index and returns the mapper's result for it.
 */
package app.calls2

import lambdas.SessionLambda

class MappedIndexFunction(private val mapper: SessionLambda, private val items: List<Any?>) : Function1<Any?, Any?> {
    override fun invoke(index: Any?): Any? {
        val i = (index as Number).toInt()
        val item = items[i]
        return mapper.invoke(item)
    }
}
