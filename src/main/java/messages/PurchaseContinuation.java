/*
 * Suspended state of DailyLifeApi.purchase; invokeSuspend saves the result, flags label and calls
 * purchase again with null and this object.
 */
package messages;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "app.solronix.core.network.rest.DailyLifeApi", m = "purchase", f = "DailyLifeApi.kt", l = {198, 199})
public final class PurchaseContinuation extends ContinuationImpl {
    public int label;
    public final DailyLifeApi dailyLifeApi;

    // Keeps the owner for re-entry into purchase; completion links this frame to the caller's
    // continuation.
    public PurchaseContinuation(final DailyLifeApi owner, final ContinuationImpl completion) {
        super(completion);
        dailyLifeApi = owner;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        result = $result;
        label |= Integer.MIN_VALUE;
        return dailyLifeApi.purchase(null, this);
    }

    public Object result;
}
