/*
 * Draws one daily record as a row: a leading checkbox or event icon, then the title with a
 * category, overdue and date line, then a trailing chevron. Tapping the checkbox hands the record
 * to onClick instead of changing any local state. DailyRecordRow wraps the same call in an object
 * you can invoke. The helpers below supply the state flags, the overdue test and the date
 * formatting.
 */
package app.solronix.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Event
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.solronix.core.model.DailyRecord
import providers.TaggedValue

/**
 * Stateless: everything shown comes from record, uiState and today, so recomposing with new values
 * redraws the row.
 */
@Composable
internal fun RecordRow(
    record: DailyRecord,
    uiState: DailyUiState,
    onClick: (DailyRecord) -> Unit,
    today: TaggedValue,
) {
    Row(
        modifier = Modifier.padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Any category other than the exact string "event" gets a checkbox.
        if (record.category != "event") {
            // The checkbox is disabled while either flag is set, so taps are ignored while data
            // loads or a save runs.
            val enabled = !uiState.isLoading && !uiState.isSaving
            // The checkbox is never shown ticked. A tap only forwards the record to onClick.
            Checkbox(
                checked = false,
                modifier = Modifier.semantics(properties = CompleteRecordSemantics(record)),
                onCheckedChange = { onClick(record) },
                enabled = enabled,
            )
        } else {
            // Events show an icon, padded to the checkbox's size, in place of the checkbox.
            Icon(
                imageVector = Icons.Default.Event,
                contentDescription = null,
                modifier = Modifier.padding(12.dp),
                tint = MaterialTheme.colorScheme.primary,
            )
        }
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 4.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Text(text = record.title, fontWeight = FontWeight.Medium)
            val category = CategoryLabels[record.category]
            // Example: a record whose date parses to an instant before today's reads "<category> ·
            // Overdue · <date>". Otherwise the middle part is empty. A date that parseInstant
            // returns null for counts as not overdue.
            val overdue = if (isOverdue(today, record.date)) "Overdue · " else ""
            Text(
                text = "$category · $overdue${formatRecordDate(record.date)}",
                style = MaterialTheme.typography.bodySmall,
                color = if (isOverdue(today, record.date)) {
                    // Overdue records draw the whole second line in the error colour. The check is
                    // repeated here, so the text and the colour always agree.
                    MaterialTheme.colorScheme.error
                } else {
                    MaterialTheme.colorScheme.onSurfaceVariant
                },
            )
        }
        // Decorative chevron with no content description. The checkbox carries "Complete" and the
        // record title for accessibility.
        Icon(
            imageVector = Icons.Default.ChevronRight,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}

/** RecordRow as DailyRecordRow2 builds and draws it. */
class DailyRecordRow(
    private val record: DailyRecord,
    private val uiState: DailyUiState,
    private val onClick: (DailyRecord) -> Unit,
    private val today: TaggedValue,
) {
    /**
     * Lets a DailyRecordRow instance be called like a composable function, drawing RecordRow with
     * the stored arguments.
     */
    @Composable
    operator fun invoke() = RecordRow(record, uiState, onClick, today)
}

/** loading and busy under the names RecordRow reads. */
internal val DailyUiState.isLoading get() = loading
/**
 * RecordRow treats busy as saving, so any busy state disables the checkbox, not only a save.
 */
internal val DailyUiState.isSaving get() = busy

/** A record dated before [today]'s instant (AdaptiveDailyContent.isDateBefore's rule). */
internal fun isOverdue(today: TaggedValue, date: String) = TaggedValue.parseInstant(date)?.isBefore(today.value as java.time.Instant) == true

/**
 * Both date formatters only delegate to CategoryLabels.
 */
internal fun formatRecordDate(date: String) = CategoryLabels.formatDate(date)

internal fun formatDueDate(dueAt: String) = CategoryLabels.formatDue(dueAt)

/** An item of the Today list's agenda (needsAttentionSection counts them): a daily record. */
typealias DailyLifeItem = DailyRecord
