/*
 * Chooses one of two sheet bodies from isExpanded. The expanded case reads selectedState and hands
 * ForwardSheetContent a toggle over selectedState and isExpanded, plus a confirm action over the
 * view model, message and onItemClick. Otherwise it feeds DestinationPicker the current query and
 * selected ids, with handler objects built over query, the view model, selectedIds and isExpanded.
 * The MutableState holders are shared with the caller, so what the handlers do with them decides
 * the next composition.
 */
package app.chat.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.chat.ui.ForwardBackAction as CallActionRunner
import app.calls2.StringStateSetter
import app.chat.presentation.ChatEffectLambda
import app.chat.presentation.ForwardDestination
import app.chat.presentation.ForwardViewModel
import app.solronix.core.model.Message

// Bottom sheet body: the forward sheet while expanded, otherwise the destination picker.
@Composable
fun ColumnScope.AttachmentBrowserSheetContent(
    message: Message,
    attachments: List<ForwardDestination>,
    selectedState: MutableState<Boolean>,
    actions: ForwardViewModel,
    onItemClick: (Int) -> Unit,
    items: List<ForwardDestination>,
    title: String,
    selectedIds: MutableState<Set<String>>,
    isExpanded: MutableState<Boolean>,
    query: MutableState<String>
) {
    if (isExpanded.value) {
        val isSelected = selectedState.value
        // Keyed on selectedState only, so the same toggle object survives recompositions unless
        // that holder is replaced.
        val onToggle = remember(selectedState) {
            CallActionRunner(selectedState, isExpanded)
        }
        val onConfirm = remember(actions, message, onItemClick) {
            ChatEffectLambda(actions, message, onItemClick)
        }
        ForwardSheetContent(message, attachments, isSelected, onToggle, onConfirm)
        // Returning here keeps the picker from also being drawn under the forward sheet.
        return
    }
    val queryText = query.value
    // No keys: the setter built on the first composition is kept for as long as this call site
    // stays in composition.
    val onQueryChange = remember {
        StringStateSetter(query, 1)
    }
    val selected = selectedIds.value
    val onSelectionChange = remember(actions) {
        SelectionChangeHandler(actions)
    }
    val onDone = remember(selectedIds) {
        SelectionActionRunner(selectedIds, isExpanded, 0)
    }
    DestinationPicker(queryText, onQueryChange, items, attachments, selected, title, onSelectionChange, onDone)
}
