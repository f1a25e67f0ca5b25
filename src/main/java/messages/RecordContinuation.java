/*
 * Resume frame for DailyLifeApi.record: after storing the result and flagging label, invokeSuspend
 * calls record again with null and itself.
 */
package messages;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "app.solronix.core.network.rest.DailyLifeApi", m = "record", f = "DailyLifeApi.kt", l = {165, 166})
public final class RecordContinuation extends ContinuationImpl {
    public int label;
    public final DailyLifeApi dailyLifeApi;

    public RecordContinuation(final DailyLifeApi owner, final ContinuationImpl completion) {
        super(completion);
        dailyLifeApi = owner;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        result = $result;
        // Sign bit marks re-entry while the low bits keep the resume point; label 1 becomes
        // 0x80000001.
        label |= Integer.MIN_VALUE;
        return dailyLifeApi.record(null, this);
    }

    public Object result;
}
