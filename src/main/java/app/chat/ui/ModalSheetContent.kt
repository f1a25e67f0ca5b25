/*
 * Builds the callbacks for a bottom sheet's content and passes them in a fixed positional order to
 * ChatInputContent. Each incoming callback or state holder is wrapped in an action object that
 * also receives visibleState, the one MutableState shared by all thirteen wrappers.
 */
package app.chat.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.chat.presentation.ChatEffectLambda2
import app.chat.presentation.DismissThenRunAction
import app.calls2.ActionCallback
import app.calls2.DeferredAction
import app.chat.ui.StateUpdateAction as UserRepository
import app.chat.ui.StateSetterAction2 as ContentActions
import app.nav.CallHandler

/**
 * Bottom-sheet content: each action is remembered per callback and
 * handed on together with the sheet's visibility state.
 */
class ModalSheetContent(
    private val sheetState: UserRepository,
    private val onDismiss: ()-> Unit,
    private val contentLambda: ContentActions,
    private val coroutineScope: CallHandler,
    private val onSelectAll: ()-> Unit,
    private val onClear: ()-> Unit,
    private val onCopy: ()-> Unit,
    private val onPaste: ()-> Unit,
    private val onUndo: ()-> Unit,
    private val onRedo: ()-> Unit,
    private val onSave: ()-> Unit,
    private val onCancel: ()-> Unit,
    private val onDone: ()-> Unit,
    private val visibleState: MutableState<Boolean>
) {

    /**
     * Each remember is keyed only on the value it wraps, so a wrapper is rebuilt when that value's
     * identity changes; visibleState is not a key, so a new state holder passed later does not
     * reach wrappers already remembered.
     */
    @Composable
    operator fun invoke() {
        // The arguments are positional, so reordering these lines changes which action is wired to
        // which control; one wrapper type can serve several callbacks, as DismissAction2 does for
        // onDismiss and onSave.
        ChatInputContent(
            remember(sheetState) { ChatEffectLambda2( 1, sheetState, visibleState ) },
            remember(onDismiss) { DismissAction2( onDismiss, visibleState, 1 ) },
            remember(contentLambda) { StateActionRunner( contentLambda, visibleState, 1 ) },
            remember(coroutineScope) { ActionCallback( 4, coroutineScope, visibleState ) },
            remember(onSelectAll) { DeferredAction( onSelectAll, visibleState ) },
            remember(onClear) { ConfirmActionRunner( onClear, visibleState, 1 ) },
            remember(onCopy) { StateActionRunner( onCopy, visibleState, 1 ) },
            remember(onPaste) { DismissThenRunAction( onPaste, visibleState, 1 ) },
            remember(onUndo) { ResetAction( onUndo, visibleState, 0 ) },
            remember(onRedo) { DismissAction( onRedo, visibleState, 0 ) },
            remember(onSave) { DismissAction2( onSave, visibleState, 0 ) },
            remember(onCancel) { ConditionalAction( onCancel, visibleState, 1 ) },
            remember(onDone) { ClearStateAction( onDone, visibleState, 0 ) },
        )
    }
}
