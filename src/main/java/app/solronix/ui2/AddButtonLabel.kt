/*
 * Renders the text of an add button as "Add " followed by the label that AddButtonLabelKt.map
 * holds for the given key.
 */
package app.solronix.ui2

internal class AddButtonLabel(private val key: String) :
    (androidx.compose.foundation.layout.RowScope, androidx.compose.runtime.Composer, Int) -> Unit {

    override operator fun invoke(
        scope: androidx.compose.foundation.layout.RowScope,
        parent: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        val composer = parent
        // Rendering is skipped only when the change flags report nothing changed and the composer
        // allows skipping.
        if (changed and 0x11 == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // A key absent from the map yields the text "Add null", since string concatenation
            // renders a null value that way.
            composebridge.ComposeBridge.text(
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
