/*
 * Lays out a padded lazy column whose items come from SectionListItems. Those items are built from
 * the shared DailyUiState holder, the view model and the chat route handler. The invoke method
 * skips when the scaffold padding is unchanged. It keeps one remembered item builder until the
 * state holder, view model or navigator changes, and then places that builder in the column with
 * 16 dp padding and 12 dp spacing.
 */
package app.solronix.ui2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import app.solronix.navigation.ChatRouteHandler

internal class SectionContent2(
    private val session: androidx.compose.runtime.MutableState<DailyUiState>,
    private val viewModel: DailyLifeViewModel,
    private val navigator: ChatRouteHandler,
) : (androidx.compose.foundation.layout.PaddingValues, androidx.compose.runtime.Composer, Int) -> Unit {

    override operator fun invoke(
        it: androidx.compose.foundation.layout.PaddingValues,
        parent: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        val composer = parent
        var dirty = changed
        // When the caller has not already reported whether the padding changed, the composer is
        // asked, and 4 or 2 is recorded.
        if (changed and 6 == 0) {
            dirty = dirty or (if (composer.changed(it)) 4 else 2)
        }
        // The content is skipped only when the padding is marked unchanged and skipping is
        // allowed.
        if (dirty and 0x13 == 0x12 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = androidx.compose.ui.Modifier.fillMaxSize().padding(it)
            val edge = 16f
            val contentPadding = androidx.compose.foundation.layout.PaddingValues(androidx.compose.ui.unit.Dp(edge), androidx.compose.ui.unit.Dp(edge), androidx.compose.ui.unit.Dp(edge), androidx.compose.ui.unit.Dp(edge))
            val arrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(12f))
            composer.startReplaceGroup(703466634)
            // The session holder is compared by identity of the holder, so changes to its value
            // reach the items through the state itself rather than by rebuilding.
            val invalid = composer.changed(session) or composer.changedInstance(viewModel) or composer.changed(navigator)
            var content = composer.rememberedValue()
            if (invalid || content == androidx.compose.runtime.Composer.Empty) {
                // A fresh builder replaces the remembered one only when one of the three checks
                // reports a change or nothing has been remembered yet.
                content = SectionListItems(session, viewModel, navigator)
                composer.updateRememberedValue(content)
            }
            val listContent = content as (Any?) -> Unit
            composer.endReplaceGroup()
            composebridge.ComposeBridge.lazyColumn(modifier, null, contentPadding, false, arrangement, null, null, false, listContent, composer, 24960, 234)
        }
    }
}
