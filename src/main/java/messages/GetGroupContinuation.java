/*
 * Coroutine continuation for RestApi.getGroup: each resume keeps the delivered value in result,
 * flags label and re-enters getGroup with a null argument and itself.
 */
package messages;


@kotlin.coroutines.jvm.internal.DebugMetadata(c = "app.solronix.core.network.rest.SupabaseRestApi", f = "SupabaseRestApi.kt", l = {1272, 1273}, m = "getGroup")
public final class GetGroupContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final RestApi this$0;

    public GetGroupContinuation(RestApi restApi, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = restApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is added, so label 1 reads 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getGroup(null, this);
    }
}
