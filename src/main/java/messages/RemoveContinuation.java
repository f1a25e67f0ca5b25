/*
 * Suspended state of DailyLifeApi.remove: invokeSuspend keeps the result, flags label and
 * re-enters remove with null and this object.
 */
package messages;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "app.solronix.core.network.rest.DailyLifeApi", m = "remove", f = "DailyLifeApi.kt", l = {165, 166})
public final class RemoveContinuation extends ContinuationImpl {
    public int label;
    public final DailyLifeApi dailyLifeApi;

    public RemoveContinuation(final DailyLifeApi owner, final ContinuationImpl completion) {
        super(completion);
        dailyLifeApi = owner;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        result = $result;
        label |= Integer.MIN_VALUE;
        return dailyLifeApi.remove(null, this);
    }

    // Value or failure from the awaited step, stored before remove is called again.
    public Object result;
}
