package app.solronix.ui2

internal class MoneyPlansItem(
    private val onSelect: (String) -> Unit,
    private val state: DailyLifeUiState,
    private val enabled: Boolean,
) : (j0.e_2, E0.k_2, Int) -> Unit {

    override operator fun invoke(item: j0.e_2, parent: E0.k_2, changed: Int) {
        val composer = parent
        // item is never checked, so only the 0x11 bits of changed and composer.t() decide whether
        // the body is skipped.
        if (changed and 0x11 == 0x10 && composer.t()) {
            composer.x()
        } else {
            composer.K(694772311)
            val callback = onSelect
            val invalid = composer.J(callback)
            var action = composer.g()
            // SectionAction is rebuilt only when onSelect changes, so the Details action stays the
            // same instance across passes.
            if (invalid || action == E0.k_2.a_2.a) {
                action = SectionAction(0, callback)
                composer.D(action)
            }
            val onAction = action as () -> Unit
            composer.C()
            SectionKt.Section(
                "Money & shared plans",
                "Details",
                onAction,
                M0.b_2.b(-2007989720, MoneyPlansBody(callback, state, enabled), composer),
                composer,
                3126,
            )
        }
    }
}
