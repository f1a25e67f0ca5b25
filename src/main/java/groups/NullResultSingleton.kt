package groups

// Function1 that always returns null.
object NullResultSingleton : (Any?) -> Any? {
    /**
     * Every input maps to null, so all candidate rows share one content type.
     */
    override fun invoke(p1: Any?): Any? = null
}
