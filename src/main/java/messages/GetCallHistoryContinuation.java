/*
 * Coroutine continuation for RestApi.getCallHistory: on resume it stores the incoming value in
 * result, flags label and re-enters getCallHistory with a zero and this object.
 */
package messages;


@kotlin.coroutines.jvm.internal.DebugMetadata(c = "app.solronix.core.network.rest.SupabaseRestApi", f = "SupabaseRestApi.kt", l = {1272, 1273}, m = "getCallHistory")
public final class GetCallHistoryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final RestApi this$0;

    public GetCallHistoryContinuation(RestApi restApi, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = restApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The lower 31 bits are kept; for example, label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getCallHistory(0, this);
    }
}
