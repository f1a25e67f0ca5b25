package app.chat.ui

import app.serialization.SelectorLambda

class IndexedItemLambda2(
    private val transform: Function1<*, *>?,
    private val items: List<*>,
    private val kind: Int
) : Function1<Int, Any?> {
    // kind 0 maps the item at the index; any other kind only looks it up and yields null
    override fun invoke(index: Int): Any? =
        when (kind) {
            0 -> {
                val item = items[index]
                // The cast throws when transform is null or not a SelectorLambda.
                val mapped = (transform as SelectorLambda).invoke(item)
                mapped
            }
            else -> {
                // The lookup still runs, so a bad index throws.
                items[index]
                null
            }
        }
}
