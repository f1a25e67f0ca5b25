package app.solronix.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.solronix.friends.composeIn

/** The section title that SectionTitleContent and SectionHeaderContent redraw: the string [titleRes] as a section Label. */
object FfiConverterBase {
    @JvmStatic
    fun SectionTitle(titleRes: Int, changed: Int, composer: Composer, modifier: Modifier) = composeIn(composer) { Label(stringResource(titleRes), modifier) }
}
