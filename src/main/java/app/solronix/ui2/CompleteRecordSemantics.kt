/*
 * Supplies a semantics block that gives a daily record's completion control an accessibility label
 * built from the record's title.
 */
package app.solronix.ui2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.solronix.core.model.DailyRecord

/** Accessibility label for completing a record. */
class CompleteRecordSemantics(
    private val record: DailyRecord
) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Implementing the function type lets an instance be passed wherever a semantics lambda is
     * expected.
     */
    override operator fun invoke(semanticsScope: SemanticsPropertyReceiver) {
        semanticsScope.contentDescription = "Complete ${record.title}"
    }
}
