/*
 * Coroutine continuation for RestApi.externalWallets: each resume stores the delivered value in
 * result, marks label and re-enters externalWallets with one null argument and itself.
 */
package messages;


@kotlin.coroutines.jvm.internal.DebugMetadata(c = "app.solronix.core.network.rest.SupabaseRestApi", f = "SupabaseRestApi.kt", l = {1272, 1273}, m = "externalWallets")
public final class ExternalWalletsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final RestApi this$0;

    public ExternalWalletsContinuation(RestApi restApi, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = restApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The low bits survive the OR: label 2 becomes 0x80000002, now a negative int.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.externalWallets(null, this);
    }
}
