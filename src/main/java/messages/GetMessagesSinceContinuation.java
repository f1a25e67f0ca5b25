/*
 * Suspended state of SupabaseRestApi.getMessagesSince: invokeSuspend saves the result, flags label
 * and calls getMessagesSince again with null and zeros plus this object.
 */
package messages;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "app.solronix.core.network.rest.SupabaseRestApi", m = "getMessagesSince", f = "SupabaseRestApi.kt", l = {1272, 1273})
public final class GetMessagesSinceContinuation extends ContinuationImpl {
    public int label;
    public final SupabaseRestApi restApi;

    public GetMessagesSinceContinuation(final SupabaseRestApi owner, final ContinuationImpl completion) {
        super(completion);
        restApi = owner;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        result = $result;
        // Flagging the sign bit, e.g. label 1 to 0x80000001, tells a resumption apart from a fresh
        // call.
        label |= Integer.MIN_VALUE;
        return restApi.getMessagesSince(null, 0L, 0, 0, this);
    }

    public Object result;
}
