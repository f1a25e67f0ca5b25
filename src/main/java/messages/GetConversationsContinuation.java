/*
 * Coroutine continuation for RestApi.getConversations: resuming stores the incoming value in
 * result, flags label and re-enters getConversations with two zeros and this object.
 */
package messages;


@kotlin.coroutines.jvm.internal.DebugMetadata(c = "app.solronix.core.network.rest.SupabaseRestApi", f = "SupabaseRestApi.kt", l = {1305, 1306}, m = "getConversations")
public final class GetConversationsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final RestApi this$0;

    public GetConversationsContinuation(RestApi restApi, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = restApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE keeps the low bits, so label 2 reads 0x80000002 afterwards.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getConversations(0, 0, this);
    }
}
