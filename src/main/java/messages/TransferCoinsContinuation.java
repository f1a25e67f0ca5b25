/*
 * Coroutine continuation for RestApi.transferCoins: each resume keeps the delivered value in
 * result, flags label and re-enters transferCoins with null, a zero long, two nulls and itself.
 */
package messages;


@kotlin.coroutines.jvm.internal.DebugMetadata(c = "app.solronix.core.network.rest.SupabaseRestApi", f = "SupabaseRestApi.kt", l = {1305, 1306}, m = "transferCoins")
public final class TransferCoinsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final RestApi this$0;

    public TransferCoinsContinuation(RestApi restApi, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = restApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets bit 31 only; label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.transferCoins(null, 0L, null, null, this);
    }
}
