/*
 * Suspended state of SupabaseRestApi.getGroupsForUser: invokeSuspend saves the result, marks label
 * and re-enters getGroupsForUser with this object as continuation.
 */
package messages;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "app.solronix.core.network.rest.SupabaseRestApi", m = "getGroupsForUser", f = "SupabaseRestApi.kt", l = {1272, 1273, 1301, 1302})
public final class GetGroupsForUserContinuation extends ContinuationImpl {
    public int label;
    public final SupabaseRestApi supabaseRestApi;

    public GetGroupsForUserContinuation(final SupabaseRestApi owner, final ContinuationImpl completion) {
        super(completion);
        supabaseRestApi = owner;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        result = $result;
        label |= Integer.MIN_VALUE;
        return supabaseRestApi.getGroupsForUser(null, this);
    }

    // Public and never written in this class; any value it holds is set by code outside it.
    public SupabaseRestApi pendingRestApi;
    public Object result;
}
