/*
 * Coroutine continuation for RestApi.getAccountPrivacy: on resume it stores the delivered value in
 * result, flags label and calls getAccountPrivacy again with this object alone.
 */
package messages;


@kotlin.coroutines.jvm.internal.DebugMetadata(c = "app.solronix.core.network.rest.SupabaseRestApi", f = "SupabaseRestApi.kt", l = {1305, 1306}, m = "getAccountPrivacy")
public final class GetAccountPrivacyContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final RestApi this$0;

    public GetAccountPrivacyContinuation(RestApi restApi, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = restApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting bit 31 turns label 1 into 0x80000001 without touching its other bits.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getAccountPrivacy(this);
    }
}
