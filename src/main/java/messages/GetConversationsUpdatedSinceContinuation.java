/*
 * Coroutine continuation for RestApi.getConversationsUpdatedSince: each resume saves the delivered
 * value in result, flags label and calls the method again with a zero long, two zero ints and
 * itself.
 */
package messages;


@kotlin.coroutines.jvm.internal.DebugMetadata(c = "app.solronix.core.network.rest.SupabaseRestApi", f = "SupabaseRestApi.kt", l = {1305, 1306}, m = "getConversationsUpdatedSince")
public final class GetConversationsUpdatedSinceContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final RestApi this$0;

    public GetConversationsUpdatedSinceContinuation(RestApi restApi, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = restApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit changes label 1 into 0x80000001 and leaves its other bits alone.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getConversationsUpdatedSince(0L, 0, 0, this);
    }
}
