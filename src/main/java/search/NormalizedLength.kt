package search

/** The length of [query] as searched: without its surrounding spaces. */
fun normalizedLength(query: String) = query.trim().length
