/*
 * Suspended state of SupabaseRestApi.getUnreadNotificationCount: invokeSuspend records the result,
 * marks label and calls the method again with null and this object.
 */
package messages;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Debug metadata naming the Kotlin class, method and source file this frame belongs to, for
 * coroutine stack traces.
 */
@DebugMetadata(c = "app.solronix.core.network.rest.SupabaseRestApi", m = "getUnreadNotificationCount", f = "SupabaseRestApi.kt", l = 1272)
public final class GetUnreadNotificationCountContinuation extends ContinuationImpl {
    public int label;
    public final SupabaseRestApi restApi;

    public GetUnreadNotificationCountContinuation(final SupabaseRestApi owner, final ContinuationImpl completion) {
        super(completion);
        restApi = owner;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        result = $result;
        label |= Integer.MIN_VALUE;
        return restApi.getUnreadNotificationCount(null, this);
    }

    public Object result;
}
