/*
 * Resume frame for SupabaseRestApi.getHiddenConversationIds: the result is stored, label flagged,
 * and the method entered again with this object.
 */
package messages;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "app.solronix.core.network.rest.SupabaseRestApi", m = "getHiddenConversationIds", f = "SupabaseRestApi.kt", l = {1305, 1306})
public final class GetHiddenConversationIdsContinuation extends ContinuationImpl {
    public int label;
    public final SupabaseRestApi restApi;

    public GetHiddenConversationIdsContinuation(final SupabaseRestApi owner, final ContinuationImpl completion) {
        super(completion);
        restApi = owner;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        result = $result;
        // Sign bit marks re-entry while the low bits keep the resume point, e.g. label 1 becomes
        // 0x80000001.
        label |= Integer.MIN_VALUE;
        return restApi.getHiddenConversationIds(this);
    }

    public Object result;
}
