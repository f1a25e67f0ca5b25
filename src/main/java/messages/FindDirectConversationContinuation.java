/*
 * Coroutine continuation for RestApi.findDirectConversation: resuming saves the incoming value in
 * result, flags label and calls findDirectConversation again with two null arguments and this
 * object.
 */
package messages;


@kotlin.coroutines.jvm.internal.DebugMetadata(c = "app.solronix.core.network.rest.SupabaseRestApi", f = "SupabaseRestApi.kt", l = {1272, 1273}, m = "findDirectConversation")
public final class FindDirectConversationContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final RestApi this$0;

    public FindDirectConversationContinuation(RestApi restApi, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = restApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is added; a label of 1 turns into 0x80000001 and its lower bits still
        // read 1.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.findDirectConversation(null, null, this);
    }
}
