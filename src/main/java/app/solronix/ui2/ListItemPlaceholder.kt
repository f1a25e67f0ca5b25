/*
 * Looks up the element at an index and hands it to mapper.
 */
package app.solronix.ui2

class ListItemPlaceholder(val mapper: NullValueFunction, val items: ArrayList<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return mapper(items[index])
    }
}
