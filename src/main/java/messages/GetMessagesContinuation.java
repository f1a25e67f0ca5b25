/*
 * Resume frame for SupabaseRestApi.getMessages; it records the result, flags label and re-enters
 * getMessages with null, zero, null and itself.
 */
package messages;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "app.solronix.core.network.rest.SupabaseRestApi", m = "getMessages", f = "SupabaseRestApi.kt", l = {1273, 1274})
public final class GetMessagesContinuation extends ContinuationImpl {
    public int label;
    public final SupabaseRestApi restApi;

    public GetMessagesContinuation(final SupabaseRestApi owner, final ContinuationImpl completion) {
        super(completion);
        restApi = owner;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        result = $result;
        label |= Integer.MIN_VALUE;
        return restApi.getMessages(null, 0, null, this);
    }

    // Value or failure from the awaited step, stored before getMessages is called again from
    // invokeSuspend.
    public Object result;
}
