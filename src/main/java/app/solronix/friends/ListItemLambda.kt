package app.solronix.friends

// Maps a list index to the listener's value for the item at that index.
internal class ListItemLambda(
    private val listener: NoOpLambda,
    private val items: List<*>
) : (Int) -> Any? {
    /**
     * index must be within items, or items[index] throws IndexOutOfBoundsException. With
     * NoOpLambda, the result is always null.
     */
    override fun invoke(index: Int): Any? {
        return listener.invoke(items[index])
    }
}
