/*
 * Suspended state of SupabaseRestApi.getMessageRequests: invokeSuspend keeps the result, flags
 * label and calls getMessageRequests with this object only.
 */
package messages;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "app.solronix.core.network.rest.SupabaseRestApi", m = "getMessageRequests", f = "SupabaseRestApi.kt", l = {1305, 1306})
public final class GetMessageRequestsContinuation extends ContinuationImpl {
    // Resume point; invokeSuspend ORs in Integer.MIN_VALUE, so label 2 reads 0x80000002 and
    // masking the bit restores 2.
    public int label;
    public final SupabaseRestApi restApi;

    public GetMessageRequestsContinuation(final SupabaseRestApi owner, final ContinuationImpl completion) {
        super(completion);
        restApi = owner;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        result = $result;
        label |= Integer.MIN_VALUE;
        return restApi.getMessageRequests(this);
    }

    public Object result;
}
