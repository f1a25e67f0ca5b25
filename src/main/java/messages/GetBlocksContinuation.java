/*
 * Coroutine continuation for RestApi.getBlocks: each resume records the delivered value in result,
 * flags label and calls getBlocks again with a null and itself.
 */
package messages;


@kotlin.coroutines.jvm.internal.DebugMetadata(c = "app.solronix.core.network.rest.SupabaseRestApi", f = "SupabaseRestApi.kt", l = {1272, 1273}, m = "getBlocks")
public final class GetBlocksContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final RestApi this$0;

    public GetBlocksContinuation(RestApi restApi, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = restApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets the sign bit only, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getBlocks(null, this);
    }
}
