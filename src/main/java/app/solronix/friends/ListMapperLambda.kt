/*
 * Maps a numeric index to the transformed list element; kind 0 casts the list to ArrayList and the
 * transform to LoggingDispatch.
 */
package app.solronix.friends

import app.solronix.network.LoggingDispatch

class ListMapperLambda(private val transform: (Any?) -> Any?, private val items: List<Any?>, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Fractions are truncated, so 2.7 selects index 2; an out-of-range index throws.
        val index = (p1 as Number).toInt()
        return when (kind) {
            0 -> {
                val item = (this.items as ArrayList<*>).get(index)
                (transform as LoggingDispatch).invoke(item)
            }
            else -> {
                val item = this.items.get(index)
                transform.invoke(item)
            }
        }
    }
}
