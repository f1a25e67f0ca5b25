package app.feature.qr

/** Where a profile lookup on the add-by-code screen stands. */
enum class SearchStatus { IDLE, SEARCHING, FOUND, NOT_FOUND, ERROR }
