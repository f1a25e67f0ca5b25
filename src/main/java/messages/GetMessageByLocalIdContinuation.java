/*
 * Resume frame for SupabaseRestApi.getMessageByLocalId, which invokeSuspend re-enters with this
 * object after storing the result and marking label.
 */
package messages;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "app.solronix.core.network.rest.SupabaseRestApi", m = "getMessageByLocalId", f = "SupabaseRestApi.kt", l = {1272, 1273})
public final class GetMessageByLocalIdContinuation extends ContinuationImpl {
    public int label;
    public final SupabaseRestApi restApi;

    // completion is the caller's continuation, handed to ContinuationImpl so the final result of
    // getMessageByLocalId reaches it.
    public GetMessageByLocalIdContinuation(final SupabaseRestApi owner, final ContinuationImpl completion) {
        super(completion);
        restApi = owner;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        result = $result;
        label |= Integer.MIN_VALUE;
        return restApi.getMessageByLocalId(null, this);
    }

    public Object result;
}
