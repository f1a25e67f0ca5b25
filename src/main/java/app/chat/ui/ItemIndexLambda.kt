package app.chat.ui

/**
 * Lazy-list function taking an item index; [kind] picks what is done with `items[index]`.
 *
 * Kind 1 passes the item to [callback]; the other kinds only read the item and return null.
 */
class ItemIndexLambda(
    val callback: Any,
    val items: List<Any?>,
    val kind: Int,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return when (kind) {

            // Kinds 0, 2 and the rest read the item only. An index out of range still throws.
            0 -> {
                items[index]
                null
            }

            1 -> {
                // Kind 1 needs items to be an ArrayList, otherwise the cast throws
                // ClassCastException.
                val target = (items as ArrayList<*>)[index]
                @Suppress("UNCHECKED_CAST")
                (callback as (Any?) -> Any?).invoke(target)
            }

            2 -> {
                items[index]
                null
            }

            else -> {
                items[index]
                null
            }
        }
    }
}
