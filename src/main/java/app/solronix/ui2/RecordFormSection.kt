/*
 * Lays out the record form as a padded lazy column inside a scaffold's content area. The invoke
 * method skips when its padding is unchanged. Otherwise it remembers a RecordFormBody built from
 * the form's state holders, navigator, view model, title and member list, and reuses that body
 * until a checked input changes. The body then supplies the column's items.
 */
package app.solronix.ui2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import app.solronix.core.model.DailyRecord
import app.solronix.navigation.Navigator
import java.util.ArrayList

/**
 * The MutableState fields are shared with the rest of the form, and RecordFormBody receives the
 * same holders rather than copies of their values.
 */
internal class RecordFormSection(
    private val session: androidx.compose.runtime.MutableState<Boolean>,
    private val amountText: androidx.compose.runtime.MutableState<String>,
    private val dateText: androidx.compose.runtime.MutableState<String>,
    private val isValid: androidx.compose.runtime.MutableState<Boolean>,
    private val errorText: androidx.compose.runtime.MutableState<String>,
    private val editingRecord: androidx.compose.runtime.MutableState<DailyRecord>,
    private val navigator: Navigator,
    private val viewModel: DailyLifeViewModel,
    private val title: String,
    private val members: ArrayList<String>,
) : (androidx.compose.foundation.layout.PaddingValues, androidx.compose.runtime.Composer, Int) -> Unit {

    override operator fun invoke(
        it: androidx.compose.foundation.layout.PaddingValues,
        parent: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        val composer = parent
        var dirty = changed
        // When the caller has not already reported whether the padding changed, the composer is
        // asked, and 4 or 2 is recorded.
        if (changed and 6 == 0) {
            dirty = dirty or (if (composer.changed(it)) 4 else 2)
        }
        // The form is skipped only when the padding is marked unchanged and skipping is allowed.
        if (dirty and 0x13 == 0x12 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The scaffold's padding is applied first, so the 16 dp content padding adds to it.
            val modifier = androidx.compose.ui.Modifier.fillMaxSize().padding(it)
            val edge = 16f
            val contentPadding = androidx.compose.foundation.layout.PaddingValues(androidx.compose.ui.unit.Dp(edge), androidx.compose.ui.unit.Dp(edge), androidx.compose.ui.unit.Dp(edge), androidx.compose.ui.unit.Dp(edge))
            val arrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(10f))
            composer.startReplaceGroup(2010277493)
            // The checks cover isValid, errorText and editingRecord only through the other inputs.
            // A new holder for one of those three alone keeps the earlier remembered body.
            val invalid = composer.changed(session) or composer.changedInstance(viewModel) or composer.changed(title) or
                composer.changed(amountText) or composer.changed(dateText) or composer.changedInstance(navigator) or composer.changedInstance(members)
            var content = composer.rememberedValue()
            // On first composition the slot holds Composer.Empty, so a body is always built then.
            if (invalid || content == androidx.compose.runtime.Composer.Empty) {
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
                composer.updateRememberedValue(content)
            }
            val listContent = content as (Any?) -> Unit
            composer.endReplaceGroup()
            composebridge.ComposeBridge.lazyColumn(modifier, null, contentPadding, false, arrangement, null, null, false, listContent, composer, 24960, 234)
        }
    }
}
