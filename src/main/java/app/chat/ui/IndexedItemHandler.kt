package app.chat.ui

/** Index into a captured list and hand the item off. */
internal class IndexedItemHandler( private val handler: (Any?) -> Any?, private val items: List<Any?>, private val kind: Int ) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? {
        // Throws if index is not a Number or falls outside items.
        val i = (index as Number).toInt()
        val item = items[i]
        // Kinds 0..2 carry handlers that always answer null.
        return if (kind in 0..2) null else handler(item)
    }
}
