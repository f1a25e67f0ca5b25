/*
 * Resume frame for SupabaseRestApi.getUser, re-entered from invokeSuspend with this object once
 * the result is stored and label flagged.
 */
package messages;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "app.solronix.core.network.rest.SupabaseRestApi", m = "getUser", f = "SupabaseRestApi.kt", l = 129)
public final class GetUserContinuation extends ContinuationImpl {
    public int label;
    public final SupabaseRestApi restApi;

    public GetUserContinuation(final SupabaseRestApi owner, final ContinuationImpl completion) {
        super(completion);
        restApi = owner;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        result = $result;
        // The sign bit distinguishes re-entry from a first call; label 1 becomes 0x80000001 while
        // its low bits stay 1.
        label |= Integer.MIN_VALUE;
        return restApi.getUser(null, this);
    }

    public Object result;
}
