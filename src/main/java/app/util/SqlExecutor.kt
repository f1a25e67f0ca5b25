package app.util

/** The string join ActionDispatcher2's export file name is built with. */
object SqlExecutor {
    /** Appends [value] and [suffix] to [builder] and returns the whole builder's text. */
    @JvmStatic
    fun concat(builder: StringBuilder, value: String, suffix: String): String = builder.append(value).append(suffix).toString()
}
