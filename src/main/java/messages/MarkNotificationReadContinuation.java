/*
 * Resume frame for SupabaseRestApi.markNotificationRead: after storing the result and flagging
 * label, invokeSuspend calls markNotificationRead again with null and itself.
 */
package messages;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Debug metadata pointing coroutine stack traces at the Kotlin class, method and source file of
 * this frame.
 */
@DebugMetadata(c = "app.solronix.core.network.rest.SupabaseRestApi", m = "markNotificationRead", f = "SupabaseRestApi.kt", l = {1302, 1303})
public final class MarkNotificationReadContinuation extends ContinuationImpl {
    public int label;
    public final SupabaseRestApi restApi;

    public MarkNotificationReadContinuation(final SupabaseRestApi owner, final ContinuationImpl completion) {
        super(completion);
        restApi = owner;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        result = $result;
        label |= Integer.MIN_VALUE;
        return restApi.markNotificationRead(null, this);
    }

    public Object result;
}
