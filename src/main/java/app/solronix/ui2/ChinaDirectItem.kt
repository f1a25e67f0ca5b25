/*
 * Renders the "China Direct" list item as a Section titled with the "Orders" label. Its header
 * action and its ChinaDirectBody both use the onSelect callback. The action wrapping the callback
 * is remembered, and it is rebuilt only when the callback instance changes.
 */
package app.solronix.ui2

import app.solronix.common.CallbackAction

internal class ChinaDirectItem(private val onSelect: (String) -> Unit) :
    (androidx.compose.foundation.lazy.LazyItemScope, androidx.compose.runtime.Composer, Int) -> Unit {

    override operator fun invoke(item: androidx.compose.foundation.lazy.LazyItemScope, parent: androidx.compose.runtime.Composer, changed: Int) {
        val composer = parent
        // The item is skipped only when the change flags report nothing changed and the composer
        // allows skipping.
        if (changed and 0x11 == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(694803485)
            val callback = onSelect
            val invalid = composer.changed(callback)
            var action = composer.rememberedValue()
            // The action is rebuilt only when onSelect changes, so recompositions with the same
            // callback reuse one CallbackAction.
            if (invalid || action == androidx.compose.runtime.Composer.Empty) {
                action = CallbackAction(callback, 2)
                composer.updateRememberedValue(action)
            }
            val onAction = action as () -> Unit
            composer.endReplaceGroup()
            // The same callback feeds both the header action and the body, so both lead through
            // onSelect.
            SectionKt.Section(
                "China Direct",
                "Orders",
                onAction,
                androidx.compose.runtime.internal.composableLambda(composer, -1221639063, true, ChinaDirectBody(callback, 0)),
                composer,
                3126,
            )
        }
    }
}
