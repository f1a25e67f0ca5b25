package app.solronix.core.network.rest

/** Length without leading and trailing whitespace, as the shop forms check it. */
internal fun String.trimmedLength(): Int = trim().length
