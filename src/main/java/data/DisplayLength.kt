package data

/** The number of characters [text] shows as (code points, so an emoji counts once). */
fun displayLength(text: String): Int = text.codePointCount(0, text.length)
