/*
 * Resume frame for SupabaseRestApi.isSessionActive: invokeSuspend keeps the result, marks label
 * and calls isSessionActive again with this object as its only argument.
 */
package messages;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "app.solronix.core.network.rest.SupabaseRestApi", m = "isSessionActive", f = "SupabaseRestApi.kt", l = {1305, 1306})
public final class IsSessionActiveContinuation extends ContinuationImpl {
    public int label;
    public final SupabaseRestApi restApi;

    public IsSessionActiveContinuation(final SupabaseRestApi owner, final ContinuationImpl completion) {
        super(completion);
        restApi = owner;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        result = $result;
        // Sign bit marks re-entry, so label 1 becomes 0x80000001 while the low bits keep 1.
        label |= Integer.MIN_VALUE;
        return restApi.isSessionActive(this);
    }

    public Object result;
}
