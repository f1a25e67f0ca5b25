/*
 * Coroutine continuation for RestApi.getAccountDirectory: each resume keeps the delivered value in
 * result, flags label and re-enters the method with two nulls, a zero and itself.
 */
package messages;


@kotlin.coroutines.jvm.internal.DebugMetadata(c = "app.solronix.core.network.rest.SupabaseRestApi", f = "SupabaseRestApi.kt", l = {1305, 1306}, m = "getAccountDirectory")
public final class GetAccountDirectoryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final RestApi this$0;

    public GetAccountDirectoryContinuation(RestApi restApi, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = restApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE leaves the low 31 bits, so label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getAccountDirectory(null, null, 0, this);
    }
}
