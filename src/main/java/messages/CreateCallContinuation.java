/*
 * Coroutine continuation for RestApi.createCall: every resume keeps the delivered value in result,
 * flags label and calls createCall again with three nulls and this object.
 */
package messages;


@kotlin.coroutines.jvm.internal.DebugMetadata(c = "app.solronix.core.network.rest.SupabaseRestApi", f = "SupabaseRestApi.kt", l = {1302, 1303}, m = "createCall")
public final class CreateCallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final RestApi this$0;

    public CreateCallContinuation(RestApi restApi, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = restApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only bit 31 is set; label 1 becomes 0x80000001 and its lower bits are unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.createCall(null, null, null, this);
    }
}
