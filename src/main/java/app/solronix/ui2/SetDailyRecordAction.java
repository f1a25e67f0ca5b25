/*
 * Click handler that selects a daily record by writing it into the shared selected-record state.
 */
package app.solronix.ui2;

import app.solronix.core.model.DailyRecord;

public final class SetDailyRecordAction implements kotlin.jvm.functions.Function0 {

    public final DailyRecord record;

    public final androidx.compose.runtime.MutableState<DailyRecord> selectedRecord;

    public SetDailyRecordAction(DailyRecord record, androidx.compose.runtime.MutableState<DailyRecord> selectedRecord) {
        this.record = record;
        this.selectedRecord = selectedRecord;
    }

    @Override
    public final Object invoke() {
        Object placeholder = ActiveCallScreenKt.placeholder;
        // A null record here would clear the selection instead of setting one.
        this.selectedRecord.setValue(this.record);
        return kotlin.Unit.INSTANCE;
    }
}
