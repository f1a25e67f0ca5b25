/*
 * Coroutine continuation for RestApi.addExternalWallet: on resume it keeps the delivered value in
 * result, flags label and re-enters addExternalWallet, passing itself after four null arguments.
 */
package messages;


@kotlin.coroutines.jvm.internal.DebugMetadata(c = "app.solronix.core.network.rest.SupabaseRestApi", f = "SupabaseRestApi.kt", l = {1305, 1306}, m = "addExternalWallet")
public final class AddExternalWalletContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final RestApi this$0;

    public AddExternalWalletContinuation(RestApi restApi, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = restApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit changes; for example, label 2 becomes 0x80000002 and its low bits
        // still read 2.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.addExternalWallet(null, null, null, null, this);
    }
}
