/*
 * Resume frame for DailyLifeApi.editItem; after saving the result and flagging label, it calls
 * editItem again with three nulls and itself.
 */
package messages;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "app.solronix.core.network.rest.DailyLifeApi", m = "editItem", f = "DailyLifeApi.kt", l = {198, 199})
public final class EditItemContinuation extends ContinuationImpl {
    public int label;
    public final DailyLifeApi dailyLifeApi;

    // The owner is kept so invokeSuspend can re-enter its editItem; completion links this frame to
    // the caller.
    public EditItemContinuation(final DailyLifeApi owner, final ContinuationImpl completion) {
        super(completion);
        dailyLifeApi = owner;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        result = $result;
        label |= Integer.MIN_VALUE;
        return dailyLifeApi.editItem(null, null, null, this);
    }

    public Object result;
}
