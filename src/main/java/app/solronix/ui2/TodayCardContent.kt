/*
 * Fills the scaffold content area with a BoxWithConstraints and applies the scaffold padding. It
 * passes every captured value to AdaptiveDailyContent, which reads the box's width to lay out the
 * daily list. The invoke method skips when the padding is unchanged. Otherwise it composes the box
 * with a keyed composable lambda around a new AdaptiveDailyContent.
 */
package app.solronix.ui2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import android.content.Context
import app.solronix.core.model.DailyRecord
import app.solronix.navigation.ChatRouteHandler
import app.solronix.today.TodayScrollState
import providers.TaggedValue
import java.time.Instant

/**
 * Carries the same fourteen inputs as AdaptiveDailyContent and forwards them unchanged. Only the
 * padding is handled here.
 */
internal class TodayCardContent(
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
) : (androidx.compose.foundation.layout.PaddingValues, androidx.compose.runtime.Composer, Int) -> Unit {

    override operator fun invoke(it: androidx.compose.foundation.layout.PaddingValues, parent: androidx.compose.runtime.Composer, changed: Int) {
        val composer = parent
        var dirty = changed
        // When the caller has not already reported whether the padding changed, the composer is
        // asked, and 4 or 2 is recorded.
        if (changed and 6 == 0) {
            dirty = dirty or (if (composer.changed(it)) 4 else 2)
        }
        // The box is skipped only when the padding is marked unchanged and skipping is allowed.
        if (dirty and 0x13 == 0x12 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The padding is applied before the box measures, so the maxWidth seen by
            // AdaptiveDailyContent excludes it and decides its column count.
            val modifier = androidx.compose.ui.Modifier.fillMaxSize().padding(it)
            // The box content is held by the composer under a fixed key and updated with each new
            // AdaptiveDailyContent instance, so the box scope can invoke it with its constraints.
            composebridge.ComposeBridge.boxWithConstraints(modifier, null, false, androidx.compose.runtime.internal.composableLambda(composer, -1574085811, true, AdaptiveDailyContent(
                        fontScale,
                        date,
                        state,
                        onAdd,
                        context,
                        dateFilter,
                        onInput,
                        navigator,
                        subtitle,
                        expanded,
                        onRecordSelected,
                        showDetails,
                        tabs,
                        scrollState,
                    )), composer, 3072, 6)
        }
    }
}
