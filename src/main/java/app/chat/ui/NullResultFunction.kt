/*
 * A function object that ignores its input and always returns null.
 */
package app.chat.ui

private object NullResultFunction : (Any?) -> Any?  { override fun invoke(input: Any?): Any? { return null } }
