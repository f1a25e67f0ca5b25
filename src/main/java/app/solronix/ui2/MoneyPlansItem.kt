package app.solronix.ui2

/**
 * Renders the "Money & shared plans" list item as a Section with a "Details" header action. Its
 * MoneyPlansBody receives the callback, the UI state and the enabled flag.
 */
internal class MoneyPlansItem(
    private val onSelect: (String) -> Unit,
    private val state: DailyLifeUiState,
    private val enabled: Boolean,
) : (androidx.compose.foundation.lazy.LazyItemScope, androidx.compose.runtime.Composer, Int) -> Unit {

    override operator fun invoke(item: androidx.compose.foundation.lazy.LazyItemScope, parent: androidx.compose.runtime.Composer, changed: Int) {
        val composer = parent
        // The item is skipped only when the change flags report nothing changed and the composer
        // allows skipping.
        if (changed and 0x11 == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(694772311)
            val callback = onSelect
            val invalid = composer.changed(callback)
            var action = composer.rememberedValue()
            // The header action is rebuilt only when onSelect changes. Changes to state or enabled
            // do not rebuild it, because they feed only the body.
            if (invalid || action == androidx.compose.runtime.Composer.Empty) {
                action = SectionAction(0, callback)
                composer.updateRememberedValue(action)
            }
            val onAction = action as () -> Unit
            composer.endReplaceGroup()
            // The body lambda is created on each pass with the current state and enabled values.
            // The header action comes from the remembered slot.
            SectionKt.Section(
                "Money & shared plans",
                "Details",
                onAction,
                androidx.compose.runtime.internal.composableLambda(composer, -2007989720, true, MoneyPlansBody(callback, state, enabled)),
                composer,
                3126,
            )
        }
    }
}
