package app.solronix.ui2

import app.solronix.common.CallbackAction

internal class ChinaDirectItem(private val onSelect: (String) -> Unit) :
    (j0.e_2, E0.k_2, Int) -> Unit {

    override operator fun invoke(item: j0.e_2, parent: E0.k_2, changed: Int) {
        val composer = parent
        if (changed and 0x11 == 0x10 && composer.t()) {
            composer.x()
        } else {
            composer.K(694803485)
            val callback = onSelect
            val invalid = composer.J(callback)
            var action = composer.g()
            // CallbackAction is rebuilt only when onSelect changes or no value is stored yet.
            if (invalid || action == E0.k_2.a_2.a) {
                action = CallbackAction(callback, 2)
                composer.D(action)
            }
            val onAction = action as () -> Unit
            composer.C()
            // The same callback feeds both the Orders action and ChinaDirectBody.
            SectionKt.Section(
                "China Direct",
                "Orders",
                onAction,
                M0.b_2.b(-1221639063, ChinaDirectBody(callback, 0), composer),
                composer,
                3126,
            )
        }
    }
}
