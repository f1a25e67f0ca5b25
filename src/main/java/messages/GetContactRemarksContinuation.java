/*
 * Coroutine continuation for RestApi.getContactRemarks: each resume keeps the delivered value in
 * result, marks label and calls getContactRemarks again with a null and itself.
 */
package messages;


@kotlin.coroutines.jvm.internal.DebugMetadata(c = "app.solronix.core.network.rest.SupabaseRestApi", f = "SupabaseRestApi.kt", l = {1272, 1273}, m = "getContactRemarks")
public final class GetContactRemarksContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final RestApi this$0;

    public GetContactRemarksContinuation(RestApi restApi, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = restApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only bit 31 is added, turning label 1 into 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getContactRemarks(null, this);
    }
}
