package app.solronix.ui2

/** A lazy list's per-index lambda (key or content type): [selector] of the entry at the index of [items]; [kind] is the caller's slot number. */
class ItemActionHandler<R>(val kind: Int, val selector: (Any) -> R, val items: List<Any>) : (Int) -> R {
    override fun invoke(index: Int): R = selector(items[index])
}
