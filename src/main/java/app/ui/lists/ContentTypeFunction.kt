package app.ui.lists

/** A lazy list's content type by index: [mapper] applied to the item at that index of [items]. */
class ContentTypeFunction(private val kind: Int, private val mapper: (Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = mapper(items[index])
}
