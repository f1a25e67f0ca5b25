/*
 * Resume frame for SupabaseRestApi.insertConversation: the result is saved, label flagged, and
 * insertConversation entered again with null and this object.
 */
package messages;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "app.solronix.core.network.rest.SupabaseRestApi", m = "insertConversation", f = "SupabaseRestApi.kt", l = {1302, 1303})
public final class InsertConversationContinuation extends ContinuationImpl {
    public int label;
    public final SupabaseRestApi restApi;

    public InsertConversationContinuation(final SupabaseRestApi owner, final ContinuationImpl completion) {
        super(completion);
        restApi = owner;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        result = $result;
        label |= Integer.MIN_VALUE;
        return restApi.insertConversation(null, this);
    }

    // Latest value or failure handed in by invokeSuspend, stored before insertConversation runs
    // again so it is available on this object.
    public Object result;
}
