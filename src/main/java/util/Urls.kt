package util

/** The first http(s) link in the text, if any. */
fun String.firstUrlOrNull(): String? = Regex("https?://[^\\s]+").find(this)?.value
