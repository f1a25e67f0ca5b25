/*
 * Defines a function that ignores its argument and always returns null.
 */
package app.wallet.address

internal val NullResultLambda: (Any?) -> Any? = { null }
