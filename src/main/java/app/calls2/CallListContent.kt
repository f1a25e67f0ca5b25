/*
 * Renders one filter chip per CallFilter entry, labelled with how many sessions match that filter.
 * The selection is shared through a MutableIntState that holds the chosen filter's ordinal, and
 * each chip's click action is built from that state and its category.
 */
package app.calls2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.FilterChip
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import app.solronix.core.model.CallSession
import kotlin.enums.EnumEntries

/** Call list category pills content. */
class CallListContent(
    private val sessionSource: EnumEntries<CallFilter>,
    private val sessions: List<CallSession>,
    private val selectedState: MutableIntState,
) {
    @Composable
    @Suppress("UNUSED_PARAMETER")
    operator fun invoke(LazyItemScope: LazyItemScope, index: Int) {
        val category = sessionSource.get(index)
        // Recounted on every composition by scanning all sessions, so 3 matches out of 10 sessions
        // gives a label count of 3.
        val count = sessions.count { matchesFilter(it, category) }
        // The state stores an ordinal, so a value of 1 selects the second entry.
        val selected = selectedState.intValue == category.ordinal
        // Keyed on state and category, so the chip keeps the same click object across
        // recompositions until either key changes.
        val onSelect = remember(selectedState, category) {
            FriendCallbackAction(0, category, selectedState)
        }
        FilterChip(
            selected = selected,
            onClick = onSelect as () -> Unit,
            label = {
                CallTitleContent2(category, count)(currentComposer, 0)
            },
        )
    }
}
