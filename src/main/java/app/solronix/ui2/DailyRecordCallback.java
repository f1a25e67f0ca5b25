/*
 * Adapts a callback on a daily record into a one-argument Boolean listener. It ignores the Boolean
 * and always forwards the record captured at construction.
 */
package app.solronix.ui2;

import app.solronix.core.model.DailyRecord;
import runtime2.UnitValue;
import kotlin.jvm.functions.Function1;

public final class DailyRecordCallback implements Function1 {

    public final Function1<DailyRecord, UnitValue> callback;

    public final DailyRecord record;

    public DailyRecordCallback(Function1<? super DailyRecord, UnitValue> callback, DailyRecord record) {
        this.callback = (Function1<DailyRecord, UnitValue>) callback;
        this.record = record;
    }

    /**
     * A null or non-Boolean argument fails at the unboxing cast before the callback runs.
     */
    public final Object invoke(Object value) {
        ((Boolean) value).booleanValue();
        this.callback.invoke(this.record);
        return UnitValue.INSTANCE;
    }
}
