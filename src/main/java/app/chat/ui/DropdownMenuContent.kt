/*
 * Fills a dropdown menu as a Function3 over ColumnScope, Composer and flags, running its body
 * through composeIn. For each DropdownOption except "auto" it emits a DropdownMenuItem. The item's
 * text is a remembered DropdownItemContent lambda, and its click runs a DropdownItemAction bound
 * to the actions, option, target id and expanded state.
 */
package app.chat.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import app.chat.model.ChatOption as DropdownOption
import app.chat.presentation.ShareViewModel as ChatActions
import app.chat.ui.ConversationSelectAction as DropdownItemAction
import app.solronix.friends.composeIn

internal class DropdownMenuContent(
    val actions: ChatActions,
    val targetId: String,
    val expanded: MutableState<Boolean>,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, flags: Int) = composeIn(composer) {
        // The "auto" option is not offered in this menu.
        val options = DropdownOption.all.filter { it.id != "auto" }
        for (option in options) {
            val withIcon = rememberComposableLambda(-406751895, true, DropdownItemContent(option, 1))
            // Keyed on actions, option and targetId; expanded is not a key, so a replaced holder
            // is not seen until one of those changes.
            val onClick = remember(actions, option, targetId) {
                DropdownItemAction(actions, option, targetId, expanded)
            }
            DropdownMenuItem(
                text = withIcon as @androidx.compose.runtime.Composable () -> Unit,
                onClick = onClick,
            )
        }
    }
}
