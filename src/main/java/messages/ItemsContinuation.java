/*
 * Resume frame for DailyLifeApi.items: invokeSuspend stores the result, sets label's sign bit and
 * calls items again with null and this object.
 */
package messages;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "app.solronix.core.network.rest.DailyLifeApi", m = "items", f = "DailyLifeApi.kt", l = {165, 166})
public final class ItemsContinuation extends ContinuationImpl {
    public int label;
    public final DailyLifeApi dailyLifeApi;

    public ItemsContinuation(final DailyLifeApi owner, final ContinuationImpl completion) {
        super(completion);
        dailyLifeApi = owner;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        result = $result;
        label |= Integer.MIN_VALUE;
        return dailyLifeApi.items(null, this);
    }

    // Value or failure delivered on resume, stored before items runs again.
    public Object result;
}
