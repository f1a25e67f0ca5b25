/*
 * Maps a list index to mapper applied to the item at that index; an out-of-range index throws.
 */
package app.solronix.ui2

class IndexedItemMapper(
    val mapper: Function1<Any?, Any?>,
    val items: kotlin.collections.List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? {
        val index = p1
        return mapper(items[index])
    }
}
