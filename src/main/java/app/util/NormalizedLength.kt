package app.util

/** The query's length as searched (search.normalizedLength), under the name ChangeHandler imports. */
fun normalizedLength(query: String) = search.normalizedLength(query)
