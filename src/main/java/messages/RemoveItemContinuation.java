/*
 * Resume frame for DailyLifeApi.removeItem; invokeSuspend stores the result, sets label's sign bit
 * and calls removeItem again with null and this object.
 */
package messages;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "app.solronix.core.network.rest.DailyLifeApi", m = "removeItem", f = "DailyLifeApi.kt", l = {165, 166})
public final class RemoveItemContinuation extends ContinuationImpl {
    // Low bits hold the resume point; with the sign bit set, 2 reads 0x80000002.
    public int label;
    public final DailyLifeApi dailyLifeApi;

    public RemoveItemContinuation(final DailyLifeApi owner, final ContinuationImpl completion) {
        super(completion);
        dailyLifeApi = owner;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        result = $result;
        label |= Integer.MIN_VALUE;
        return dailyLifeApi.removeItem(null, this);
    }

    public Object result;
}
