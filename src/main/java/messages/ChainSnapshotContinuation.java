/*
 * Coroutine continuation for RestApi.chainSnapshot: each resume records the delivered value in
 * result, flags label and re-enters chainSnapshot with two null arguments and itself.
 */
package messages;


@kotlin.coroutines.jvm.internal.DebugMetadata(c = "app.solronix.core.network.rest.SupabaseRestApi", f = "SupabaseRestApi.kt", l = {1272, 1273}, m = "chainSnapshot")
public final class ChainSnapshotContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final RestApi this$0;

    public ChainSnapshotContinuation(RestApi restApi, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = restApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE turns on bit 31 only; a label of 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.chainSnapshot(null, null, this);
    }
}
