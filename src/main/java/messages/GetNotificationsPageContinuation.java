/*
 * Suspended state of SupabaseRestApi.getNotificationsPage; invokeSuspend saves the incoming
 * result, sets label's sign bit and re-enters getNotificationsPage with this object.
 */
package messages;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "app.solronix.core.network.rest.SupabaseRestApi", m = "getNotificationsPage", f = "SupabaseRestApi.kt", l = {1272, 1273})
public final class GetNotificationsPageContinuation extends ContinuationImpl {
    // Low bits hold the resume point; with the sign bit set, 1 reads 0x80000001 and masking gives
    // back 1.
    public int label;
    public final SupabaseRestApi restApi;

    public GetNotificationsPageContinuation(final SupabaseRestApi owner, final ContinuationImpl completion) {
        super(completion);
        restApi = owner;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        result = $result;
        label |= Integer.MIN_VALUE;
        return restApi.getNotificationsPage(null, 0, this);
    }

    public Object result;
}
