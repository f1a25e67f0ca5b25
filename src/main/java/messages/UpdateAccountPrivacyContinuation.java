/*
 * Coroutine continuation for RestApi.updateAccountPrivacy: each resume saves the incoming value in
 * result, marks label and calls updateAccountPrivacy again with a null and this object.
 */
package messages;


@kotlin.coroutines.jvm.internal.DebugMetadata(c = "app.solronix.core.network.rest.SupabaseRestApi", f = "SupabaseRestApi.kt", l = {1305, 1306}, m = "updateAccountPrivacy")
public final class UpdateAccountPrivacyContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final RestApi this$0;

    public UpdateAccountPrivacyContinuation(RestApi restApi, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = restApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit is switched on; a label of 1 becomes 0x80000001 with its low bits
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateAccountPrivacy(null, this);
    }
}
