package app.solronix.ui2;

import app.solronix.core.model.DailyRecord;

public final class SetDailyRecordAction implements h9.a_2 {

    public final DailyRecord record;

    public final E0.q0_2<DailyRecord> selectedRecord;

    public SetDailyRecordAction(DailyRecord record, E0.q0_2<DailyRecord> selectedRecord) {
        this.record = record;
        this.selectedRecord = selectedRecord;
    }

    @Override
    public final Object invoke() {
        Object placeholder = ActiveCallScreenKt.placeholder;
        // Overwrites any previously selected record; a null record clears the selection.
        this.selectedRecord.setValue(this.record);
        return T8.E_2.a;
    }
}
