/*
 * Suspended state of DailyLifeApi.save: invokeSuspend stores the result, flags label and calls
 * save again with null, false and this object.
 */
package messages;

import app.solronix.core.model.DailyRecord;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "app.solronix.core.network.rest.DailyLifeApi", m = "save", f = "DailyLifeApi.kt", l = {199, 200, 254, 255, 68})
public final class SaveContinuation extends ContinuationImpl {
    public boolean Z$0;
    public Object L$0;
    public DailyRecord L$1;
    public int label;
    public final DailyLifeApi dailyLifeApi;

    public SaveContinuation(final DailyLifeApi owner, final ContinuationImpl completion) {
        super(completion);
        dailyLifeApi = owner;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        result = $result;
        // Sign bit marks a resumption; a label of 3 becomes 0x80000003 and masking the bit
        // recovers 3.
        label |= Integer.MIN_VALUE;
        return dailyLifeApi.save(null, false, this);
    }

    public Object result;
}
