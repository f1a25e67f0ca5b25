package urls

object UrlUtils {
    /** [base] and [path] with exactly one slash between them. */
    fun join(base: String, path: String): String = base.trimEnd('/') + "/" + path.trimStart('/')
}
