package app.solronix.ui2

import app.solronix.navigation.ChatRouteHandler

internal class SectionContent2(
    private val session: E0.q0_2<String>,
    private val viewModel: DailyLifeViewModel,
    private val navigator: ChatRouteHandler,
) : (i0.l0_2, E0.k_2, Int) -> Unit {

    override operator fun invoke(
        it: i0.l0_2,
        parent: E0.k_2,
        changed: Int,
    ) {
        val composer = parent
        var dirty = changed
        // Bits from checking it are merged into dirty only when changed carries none for that
        // parameter.
        if (changed and 6 == 0) {
            dirty = dirty or (if (composer.J(it)) 4 else 2)
        }
        // The body is skipped only when the masked bits equal 0x12 and composer.t() returns true.
        if (dirty and 0x13 == 0x12 && composer.t()) {
            composer.x()
        } else {
            val modifier = androidx.compose.foundation.layout.f_2.e(androidx.compose.foundation.layout.g_2.b, it)
            val edge = 16f
            val contentPadding = i0.n0_2(edge, edge, edge, edge)
            val arrangement = i0.c_2.g(12f)
            composer.K(703466634)
            // SectionListItems is recreated only when session, viewModel or navigator changed, or
            // when no value is stored yet.
            val invalid = composer.J(session) or composer.l(viewModel) or composer.J(navigator)
            var content = composer.g()
            if (invalid || content == E0.k_2.a_2.a) {
                content = SectionListItems(session, viewModel, navigator)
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
