package app.solronix.ui2

import A0.r7_2
import A0.s7_2
import android.content.Context
import app.solronix.core.model.DailyRecord
import app.solronix.navigation.ChatRouteHandler
import app.solronix.today.TodayScrollState
import providers.TaggedValue
import java.time.Instant

/**
 * Lays out the list in one or two columns. TodayListContent is rebuilt when any captured input or
 * the column count changes.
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
    private val expanded: E0.q0_2<Boolean>,
    private val onRecordSelected: (DailyRecord) -> Unit,
    private val showDetails: E0.q0_2<Boolean>,
    private val tabs: List<Pair<String, d1.d_2>>,
    private val scrollState: TodayScrollState,
) : (i0.p_2, E0.k_2, Int) -> Unit {

    override operator fun invoke(
        scope: i0.p_2,
        parent: E0.k_2,
        changed: Int,
    ) {
        val composer = parent
        var dirty = changed
        if (changed and 6 == 0) {
            dirty = dirty or (if (composer.J(scope)) 4 else 2)
        }
        if (dirty and 0x13 == 0x12 && composer.t()) {
            composer.x()
        } else {
            composer.K(1949621346)
            // Large font scale or large body text forces a single column.
            val largeText = fontScale > 1.2f ||
                K1.m_2.c((composer.L(s7_2.a_5) as r7_2).j.a.b) > 19.0f
            composer.C()
            // Two columns need scope.e() of at least 340 and no large text, so a width of 360 at
            // font scale 1.3 still gives one column.
            val cols = if (java.lang.Float.compare(scope.e(), 340f) >= 0 && !largeText) 2 else 1
            val modifier = androidx.compose.ui.platform.e_2.a(
                androidx.compose.foundation.layout.g_2.b,
                "today_content",
            )
            val edge = 16f
            val contentPadding = i0.n0_2(edge, 8f, edge, 24f)
            val arrangement = i0.c_2.g(12f)
            composer.K(1949659644)
            // cols is part of this check, so crossing the 340 threshold rebuilds the list content
            // even when no other input changed.
            val invalid =
                composer.l(date) or composer.l(state) or composer.J(onAdd) or composer.l(context) or
                    composer.l(dateFilter) or composer.J(onInput) or composer.J(navigator) or
                    composer.J(subtitle) or composer.J(expanded) or composer.J(onRecordSelected) or
                    composer.J(showDetails) or composer.J(tabs) or composer.i(cols) or composer.J(scrollState)
            var content = composer.g()
            if (invalid || content == E0.k_2.a_2.a) {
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
                composer.D(content)
            }
            val listContent = content as (Any?) -> Unit
            composer.C()
            j0.d_2.a(
                modifier,
                null,
                contentPadding,
                false,
                arrangement,
                null,
                null,
                false,
                listContent,
                composer,
                24582,
                234,
            )
        }
    }

    companion object {

        @JvmStatic
        fun isDateBefore(input: TaggedValue, date: String): Boolean {
            val parsed = TaggedValue.parseInstant(date)
            // Equal instants count as not before, so this returns false for them.
            return parsed != null && parsed.isBefore(input.value as Instant)
        }
    }
}
