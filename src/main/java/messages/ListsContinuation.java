/*
 * Suspended state of DailyLifeApi.lists; invokeSuspend keeps the result, flags label and re-enters
 * lists with this object as the only argument.
 */
package messages;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "app.solronix.core.network.rest.DailyLifeApi", m = "lists", f = "DailyLifeApi.kt", l = {165, 166})
public final class ListsContinuation extends ContinuationImpl {
    // Low bits are the resume point; invokeSuspend adds the sign bit, so 1 becomes 0x80000001.
    public int label;
    public final DailyLifeApi dailyLifeApi;

    public ListsContinuation(final DailyLifeApi owner, final ContinuationImpl completion) {
        super(completion);
        dailyLifeApi = owner;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        result = $result;
        label |= Integer.MIN_VALUE;
        return dailyLifeApi.lists(this);
    }

    public Object result;
}
