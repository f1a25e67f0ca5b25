/*
 * Suspended state of DailyLifeApi.createList: invokeSuspend keeps the result, flags label and
 * calls createList again with null arguments and this object.
 */
package messages;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "app.solronix.core.network.rest.DailyLifeApi", m = "createList", f = "DailyLifeApi.kt", l = {198, 199, 100})
public final class CreateListContinuation extends ContinuationImpl {
    public Object L$0;
    public String L$1;
    // Low bits hold the resume point; invokeSuspend sets the sign bit, so 3 becomes 0x80000003.
    public int label;
    public final DailyLifeApi dailyLifeApi;

    public CreateListContinuation(final DailyLifeApi owner, final ContinuationImpl completion) {
        super(completion);
        dailyLifeApi = owner;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        result = $result;
        label |= Integer.MIN_VALUE;
        return dailyLifeApi.createList(null, null, this);
    }

    public Object result;
}
