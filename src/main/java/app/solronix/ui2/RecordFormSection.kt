package app.solronix.ui2

import app.solronix.core.model.DailyRecord
import app.solronix.navigation.Navigator
import java.util.ArrayList

/**
 * Hosts the record form as a list with 16 padding on every side and 10 spacing between rows.
 */
internal class RecordFormSection(
    private val session: E0.q0_2<Boolean>,
    private val amountText: E0.q0_2<String>,
    private val dateText: E0.q0_2<String>,
    private val isValid: E0.q0_2<Boolean>,
    private val errorText: E0.q0_2<String>,
    private val editingRecord: E0.q0_2<DailyRecord>,
    private val navigator: Navigator,
    private val viewModel: DailyLifeViewModel,
    private val title: String,
    private val members: ArrayList<String>,
) : (i0.l0_2, E0.k_2, Int) -> Unit {

    override operator fun invoke(
        it: i0.l0_2,
        parent: E0.k_2,
        changed: Int,
    ) {
        val composer = parent
        var dirty = changed
        if (changed and 6 == 0) {
            dirty = dirty or (if (composer.J(it)) 4 else 2)
        }
        if (dirty and 0x13 == 0x12 && composer.t()) {
            composer.x()
        } else {
            val modifier = androidx.compose.foundation.layout.f_2.e(androidx.compose.foundation.layout.g_2.b, it)
            val edge = 16f
            val contentPadding = i0.n0_2(edge, edge, edge, edge)
            val arrangement = i0.c_2.g(10f)
            composer.K(2010277493)
            // isValid, errorText and editingRecord are not in this check, so a change to only
            // those keeps the stored RecordFormBody.
            val invalid = composer.J(session) or composer.l(viewModel) or composer.J(title) or
                composer.J(amountText) or composer.J(dateText) or composer.l(navigator) or composer.l(members)
            var content = composer.g()
            // A new RecordFormBody is stored only when an input checked above changed or the slot
            // holds no value yet.
            if (invalid || content == E0.k_2.a_2.a) {
                content = RecordFormBody(
                    session,
                    amountText,
                    dateText,
                    isValid,
                    errorText,
                    editingRecord,
                    navigator,
                    viewModel,
                    title,
                    members,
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
                24960,
                234,
            )
        }
    }
}
