package app.chat.ui

import androidx.compose.runtime.MutableState

/** The chat input's state setters, as its Java actions (ClearStateAction, DismissSheetAction …) call them. */
object ChatInputContent {
    /** The call actions the input offers; EmojiIconContent reads the list, and no file adds an entry. */
    @JvmField
    val callActions: List<CallSessionActions> = emptyList()

    @JvmStatic
    fun setExpanded(state: MutableState<Boolean>, value: Boolean) = SelectionDispatcher.setFlag(state, value)

    @JvmStatic
    fun setShown(state: MutableState<Boolean>, value: Boolean) = SelectionDispatcher.setFlag(state, value)
}

/** One call action of the chat input (ChatInputContent.callActions). */
class CallSessionActions
