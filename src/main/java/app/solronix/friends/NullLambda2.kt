package app.solronix.friends

// Yields no value for any item.
internal object NullLambda2 : (Any?) -> Any? {
    /**
     * Both null and non-null items give null, the same as NoOpLambda.
     */
    override fun invoke(item: Any?): Any? = null
}
