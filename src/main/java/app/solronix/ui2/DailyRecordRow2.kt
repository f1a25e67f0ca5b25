/*
 * Wraps a DailyRecordRow for the record at a given list index in a full-width clickable surface. A
 * tap reports that record through onRecordClick. The long-click callback, ledger state and account
 * filter are passed on to DailyRecordRow unchanged.
 */
package app.solronix.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.solronix.core.model.DailyRecord
import providers.TaggedValue

class DailyRecordRow2(
    val records: kotlin.collections.List<DailyRecord>,
    val onRecordClick: Function1<DailyRecord, Unit>,
    val ledgerState: DailyUiState,
    val onRecordLongClick: Function1<DailyRecord, Unit>,
    val accountFilter: TaggedValue,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val records = this.records
        val onRecordClick = this.onRecordClick
        val ledgerState = this.ledgerState
        val onRecordLongClick = this.onRecordLongClick
        val accountFilter = this.accountFilter
        val record = records[index]
        // The callback and the record are the keys, so the same lambda is reused across
        // recompositions until either of them changes.
        val onRecordSelected: () -> Unit = remember(onRecordClick, record) { { onRecordClick(record) } }
        Surface(
            onClick = onRecordSelected,
            modifier = Modifier.fillMaxWidth(),
            shape = MaterialTheme.shapes.large,
            color = MaterialTheme.colorScheme.surface,
        ) { DailyRecordRow(record, ledgerState, onRecordLongClick, accountFilter)() }
    }
}
