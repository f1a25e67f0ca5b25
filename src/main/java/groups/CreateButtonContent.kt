/*
 * Supplies the content of the Create button row: it remembers a click action bound to the view
 * model and onCreate, and draws a primary button that is enabled only when the current state has a
 * non-blank name and no creation in progress.
 */
package groups

import common.ClickAction
import app.solronix.ui.PrimaryButton

internal class CreateButtonContent(
    @JvmField val viewModel: CreateGroupViewModel,
    @JvmField val onCreate:  (String) -> Unit,
    @JvmField val uiState:   androidx.compose.runtime.State<*>,
) : (androidx.compose.foundation.layout.RowScope, androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(
        scope: androidx.compose.foundation.layout.RowScope,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        // Skips recomposition when the caller reports the row scope unchanged and the composer
        // allows skipping.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(139399328)
            // The click action is rebuilt only when the view model instance or onCreate changes,
            // so ordinary state updates reuse the remembered one.
            val keysChanged = composer.changedInstance(viewModel) or composer.changed(onCreate)
            var onClick = composer.rememberedValue()
            if (keysChanged || onClick == androidx.compose.runtime.Composer.Empty) {
                onClick = ClickAction(3, viewModel, onCreate)
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceGroup()
            PrimaryButton(
                "Create",
                onClick as () -> Unit,
                null,
                (uiState.value as CreateGroupUiState).name.isNotBlank() && !(uiState.value as CreateGroupUiState).isCreating,
                composer,
                6,
                4,
            )
        }
    }
}
