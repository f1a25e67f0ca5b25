/*
 * Coroutine continuation for RestApi.searchMessages: resuming keeps the incoming value in result,
 * flags label and calls searchMessages again with two nulls, a zero and itself.
 */
package messages;


@kotlin.coroutines.jvm.internal.DebugMetadata(c = "app.solronix.core.network.rest.SupabaseRestApi", f = "SupabaseRestApi.kt", l = {1272, 1273}, m = "searchMessages")
public final class SearchMessagesContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final RestApi this$0;

    public SearchMessagesContinuation(RestApi restApi, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = restApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit changes, so a label of 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.searchMessages(null, null, 0, this);
    }
}
