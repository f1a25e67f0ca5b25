/*
 * Suspended state of DailyLifeApi.removeList: invokeSuspend records the result, flags label and
 * re-enters removeList with null and this object.
 */
package messages;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "app.solronix.core.network.rest.DailyLifeApi", m = "removeList", f = "DailyLifeApi.kt", l = {165, 166})
public final class RemoveListContinuation extends ContinuationImpl {
    public int label;
    public final DailyLifeApi dailyLifeApi;

    // completion is handed to ContinuationImpl so removeList's final result reaches the caller;
    // the owner is kept for re-entry.
    public RemoveListContinuation(final DailyLifeApi owner, final ContinuationImpl completion) {
        super(completion);
        dailyLifeApi = owner;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        result = $result;
        label |= Integer.MIN_VALUE;
        return dailyLifeApi.removeList(null, this);
    }

    public Object result;
}
