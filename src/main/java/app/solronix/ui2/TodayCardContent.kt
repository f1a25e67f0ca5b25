package app.solronix.ui2

import android.content.Context
import app.solronix.core.model.DailyRecord
import app.solronix.navigation.ChatRouteHandler
import app.solronix.today.TodayScrollState
import providers.TaggedValue
import java.time.Instant

/**
 * Wraps AdaptiveDailyContent in a container sized by the modifier built from it. All fields pass
 * through unchanged.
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
    private val expanded: E0.q0_2<Boolean>,
    private val onRecordSelected: (DailyRecord) -> Unit,
    private val showDetails: E0.q0_2<Boolean>,
    private val tabs: List<Pair<String, d1.d_2>>,
    private val scrollState: TodayScrollState,
) : (i0.l0_2, E0.k_2, Int) -> Unit {

    override operator fun invoke(it: i0.l0_2, parent: E0.k_2, changed: Int) {
        val composer = parent
        var dirty = changed
        if (changed and 6 == 0) {
            dirty = dirty or (if (composer.J(it)) 4 else 2)
        }
        // Skipped only when the masked dirty bits equal 0x12 and composer.t() is true. Otherwise a
        // new AdaptiveDailyContent is built on each pass.
        if (dirty and 0x13 == 0x12 && composer.t()) {
            composer.x()
        } else {
            val modifier = androidx.compose.foundation.layout.f_2.e(
                androidx.compose.foundation.layout.g_2.b,
                it,
            )
            i0.o_2.a(
                modifier,
                null,
                false,
                M0.b_2.b(
                    -1574085811,
                    AdaptiveDailyContent(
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
                    ),
                    composer,
                ),
                composer,
                3072,
                6,
            )
        }
    }
}
