package app.solronix.ui2

import A0.k7_2

internal class AddButtonLabel(private val key: String) :
    (i0.v0_2, E0.k_2, Int) -> Unit {

    override operator fun invoke(
        scope: i0.v0_2,
        parent: E0.k_2,
        changed: Int,
    ) {
        val composer = parent
        // scope is never checked, so only the 0x11 bits of changed and composer.t() decide
        // skipping.
        if (changed and 0x11 == 0x10 && composer.t()) {
            composer.x()
        } else {
            // key is looked up in AddButtonLabelKt.map, and a missing key produces the text "Add
            // null".
            k7_2.b(
                "Add " + (AddButtonLabelKt.map as Map<*, *>)[key],
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                0,
                0,
                131070,
            )
        }
    }
}
