/*
 * Maps a numeric index to mapper's result for that list item; both kinds act alike.
 */
package app.chat.ui

class IndexedItemMapper(
    private val mapper: (Any?) -> Any,
    private val items: List<Any?>,
    private val kind: Int,
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any = when (kind) {
        0 -> mapper(items[(value as Number).toInt()])
        else -> mapper(items[(value as Number).toInt()])
    }
}
