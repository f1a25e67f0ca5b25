/*
 * Maps a list index to a value: kind 1 returns source applied to items[index], and every other
 * kind returns null.
 */
package app.solronix.ui2

@Suppress("LambdaClass")
internal class IndexedItemLambda(
    private val source: (Any) -> Any?,
    private val items: List<Any>,
    private val kind: Int,
) : (Int) -> Any? {
    override fun invoke(it: Int): Any? {
        // Each branch indexes items, so an out-of-range index throws whatever the kind.
        return when (kind) {
            0 -> {
                val item = items[it]
                null
            }
            1 -> {
                val item = items[it]
                source(item)
            }
            else -> {
                val item = items[it]
                null
            }
        }
    }
}
