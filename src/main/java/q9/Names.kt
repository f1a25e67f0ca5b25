package q9

/** Written from profile/ProfileScreenKt.kt (minified Kotlin names): the string steps it calls. */
object t_2 {
    fun o0(text: CharSequence): Boolean = text.isBlank()

    fun v0(text: String, prefix: String): String = text.removePrefix(prefix)

    fun M0(text: String, char: Char): String = text.trimEnd(char)

    fun I0(text: String, delimiter: Char): String = text.substringBefore(delimiter)
}

object q_2 {
    fun X(text: String, suffix: String, ignoreCase: Boolean): Boolean = text.endsWith(suffix, ignoreCase)
}
