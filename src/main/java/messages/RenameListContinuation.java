/*
 * Resume frame for DailyLifeApi.renameList: invokeSuspend saves the result, marks label and calls
 * renameList again with two nulls and this object.
 */
package messages;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "app.solronix.core.network.rest.DailyLifeApi", m = "renameList", f = "DailyLifeApi.kt", l = {198, 199})
public final class RenameListContinuation extends ContinuationImpl {
    public int label;
    public final DailyLifeApi dailyLifeApi;

    public RenameListContinuation(final DailyLifeApi owner, final ContinuationImpl completion) {
        super(completion);
        dailyLifeApi = owner;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        result = $result;
        // The sign bit separates re-entry from a first call; label 1 becomes 0x80000001.
        label |= Integer.MIN_VALUE;
        return dailyLifeApi.renameList(null, null, this);
    }

    public Object result;
}
