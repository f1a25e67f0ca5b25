/*
 * Passes the item at the given numeric index to target and returns the result; every kind acts
 * alike, and an out-of-range index throws.
 */
package app.chat.ui

class IndexedItemLambda(
    private val target: (Any?) -> Any?,
    private val items: List<Any?>,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> target(items[(value as Number).toInt()])
        1 -> target(items[(value as Number).toInt()])
        2 -> target(items[(value as Number).toInt()])
        3 -> target(items[(value as Number).toInt()])
        else -> target(items[(value as Number).toInt()])
    }
}
