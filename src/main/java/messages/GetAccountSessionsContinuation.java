/*
 * Coroutine continuation for RestApi.getAccountSessions: every resume puts the incoming value in
 * result, marks label and re-enters getAccountSessions with this object as its only argument.
 */
package messages;


@kotlin.coroutines.jvm.internal.DebugMetadata(c = "app.solronix.core.network.rest.SupabaseRestApi", f = "SupabaseRestApi.kt", l = {1305, 1306}, m = "getAccountSessions")
public final class GetAccountSessionsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final RestApi this$0;

    public GetAccountSessionsContinuation(RestApi restApi, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = restApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit changes; label 2 reads 0x80000002 after the OR.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getAccountSessions(this);
    }
}
