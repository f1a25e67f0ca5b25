/*
 * Wraps two Function2 actions behind a kind code that the chosen constructor fixes. The view-model
 * constructor forwards a message and its error text to handleMessageError. The group constructor
 * renders GroupHeader with the composer passed as the first argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // updateChangedFlags is internal to the runtime

package app.chat.presentation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.solronix.core.model.Group
import app.solronix.core.model.Message
import groups.GroupHeader

private class ChatMessageCallback private constructor(
    private val kind: Int,
    private val owner: Any,
) : Function2<Any?, Any?, kotlin.Unit> {
    constructor(group: Group, changed: Int) : this(1, group)

    constructor(viewModel: ChatViewModel) : this(0, viewModel)

    override fun invoke(p0: Any?, p1: Any?) {
        when(kind) {
            // p1 must be a non-null String, or the cast throws.
            0 -> (owner as ChatViewModel).handleMessageError(
                p0 as Message,
                p1 as String,
            )
            else -> GroupHeader(
                owner as Group,
                p0 as Composer,
                updateChangedFlags(1),
            )
        }
    }
}
