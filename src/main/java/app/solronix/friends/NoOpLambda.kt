package app.solronix.friends

// Yields no value for any item.
internal object NoOpLambda : (Any?) -> Any? {
    /**
     * Null and non-null items both give null.
     */
    override fun invoke(item: Any?): Any? = null
}
