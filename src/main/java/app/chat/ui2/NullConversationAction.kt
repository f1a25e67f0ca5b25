/*
 * Function object that ignores its argument and always returns null.
 */
package app.chat.ui2

object NullConversationAction : (Any?) -> Nothing? {
  override fun invoke(value: Any?): Nothing? = null
}
