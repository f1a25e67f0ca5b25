/*
 * Resume frame for SupabaseRestApi.getNotifications: after storing the result and flagging label,
 * invokeSuspend calls getNotifications again with this object.
 */
package messages;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "app.solronix.core.network.rest.SupabaseRestApi", m = "getNotifications", f = "SupabaseRestApi.kt", l = {1272, 1273})
public final class GetNotificationsContinuation extends ContinuationImpl {
    public int label;
    public final SupabaseRestApi restApi;

    // Keeps the owner so invokeSuspend can re-enter getNotifications; completion is chained to the
    // caller through ContinuationImpl.
    public GetNotificationsContinuation(final SupabaseRestApi owner, final ContinuationImpl completion) {
        super(completion);
        restApi = owner;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        result = $result;
        label |= Integer.MIN_VALUE;
        return restApi.getNotifications(null, 0, this);
    }

    public Object result;
}
