/*
 * Builds the scrolling content of the daily view inside a BoxWithConstraints and chooses one or
 * two columns from the available width and the text size. The invoke method first decides whether
 * this scope can be skipped. Otherwise it computes the column count, padding and spacing, and
 * reuses a remembered TodayListContent while none of its inputs have changed. It then hands that
 * content to a lazy column. The companion helper compares a parsed date string against the instant
 * held in a TaggedValue.
 */
package app.solronix.ui2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.platform.testTag
import android.content.Context
import app.solronix.core.model.DailyRecord
import app.solronix.navigation.ChatRouteHandler
import app.solronix.today.TodayScrollState
import providers.TaggedValue
import java.time.Instant

/**
 * Holds everything the list body needs and passes all of it, plus the computed column count, to
 * TodayListContent. It is called by the box scope with that scope, the composer and the caller's
 * change flags.
 */
internal class AdaptiveDailyContent(
    private val fontScale: Float,
    private val date: Instant,
    private val state: DailyLifeUiState,
    private val onAdd: () -> Unit,
    private val context: Context,
    private val dateFilter: TaggedValue,
    private val onInput: (String) -> Unit,
    private val navigator: ChatRouteHandler,
    private val subtitle: String,
    private val expanded: androidx.compose.runtime.MutableState<Boolean>,
    private val onRecordSelected: (DailyRecord) -> Unit,
    private val showDetails: androidx.compose.runtime.MutableState<Boolean>,
    private val tabs: List<Pair<String, androidx.compose.ui.graphics.vector.ImageVector>>,
    private val scrollState: TodayScrollState,
) : (androidx.compose.foundation.layout.BoxWithConstraintsScope, androidx.compose.runtime.Composer, Int) -> Unit {

    override operator fun invoke(
        scope: androidx.compose.foundation.layout.BoxWithConstraintsScope,
        parent: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        val composer = parent
        var dirty = changed
        // When the caller has not already reported whether scope changed (both low bits clear),
        // the composer is asked, and 4 (changed) or 2 (unchanged) is recorded in dirty.
        if (changed and 6 == 0) {
            dirty = dirty or (if (composer.changed(scope)) 4 else 2)
        }
        // The body is skipped only when dirty marks scope unchanged and the composer currently
        // allows skipping.
        if (dirty and 0x13 == 0x12 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(1949621346)
            // Large font scale or large body text forces a single column.
            val largeText = fontScale > 1.2f ||
                (composebridge.ComposeBridge.typography(composer).bodyLarge.fontSize).value > 19.0f
            composer.endReplaceGroup()
            // Two columns need both maxWidth of at least 340 dp and no large text. For example,
            // 360 dp at fontScale 1.0 with 16 sp body text gives 2. 320 dp gives 1, and so does
            // 400 dp at fontScale 1.3.
            val cols = if (java.lang.Float.compare(scope.maxWidth.value, 340f) >= 0 && !largeText) 2 else 1
            val modifier = (androidx.compose.ui.Modifier::testTag)(
                androidx.compose.ui.Modifier.fillMaxSize(),
                "today_content",
            )
            val edge = 16f
            val contentPadding = androidx.compose.foundation.layout.PaddingValues(androidx.compose.ui.unit.Dp(edge), androidx.compose.ui.unit.Dp(8f), androidx.compose.ui.unit.Dp(edge), androidx.compose.ui.unit.Dp(24f))
            val arrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(12f))
            composer.startReplaceGroup(1949659644)
            // Every captured input and cols take part, so a new column count after a width change
            // also rebuilds the list content.
            val invalid =
                composer.changedInstance(date) or composer.changedInstance(state) or composer.changed(onAdd) or composer.changedInstance(context) or
                    composer.changedInstance(dateFilter) or composer.changed(onInput) or composer.changed(navigator) or
                    composer.changed(subtitle) or composer.changed(expanded) or composer.changed(onRecordSelected) or
                    composer.changed(showDetails) or composer.changed(tabs) or composer.changed(cols) or composer.changed(scrollState)
            var content = composer.rememberedValue()
            // Composer.Empty means nothing has been remembered at this slot yet, which happens on
            // first composition.
            if (invalid || content == androidx.compose.runtime.Composer.Empty) {
                content = TodayListContent(
                    state,
                    tabs,
                    cols,
                    date,
                    onAdd,
                    context,
                    dateFilter,
                    onInput,
                    navigator,
                    subtitle,
                    expanded,
                    onRecordSelected,
                    showDetails,
                    scrollState,
                )
                composer.updateRememberedValue(content)
            }
            val listContent = content as (Any?) -> Unit
            composer.endReplaceGroup()
            // The remembered content is the item-building lambda of the lazy column, and it is
            // placed under the tagged, full-size modifier.
            composebridge.ComposeBridge.lazyColumn(modifier, null, contentPadding, false, arrangement, null, null, false, listContent, composer, 24582, 234)
        }
    }

    companion object {

        @JvmStatic
        fun isDateBefore(input: TaggedValue, date: String): Boolean {
            // A string that does not parse gives null, so the method returns false rather than
            // throwing.
            val parsed = TaggedValue.parseInstant(date)
            // input.value must hold an Instant, or the cast throws. Equal instants give false,
            // because isBefore is strict.
            return parsed != null && parsed.isBefore(input.value as Instant)
        }
    }
}
