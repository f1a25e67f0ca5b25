/*
 * Coroutine continuation for RestApi.declineFriendRequestRpc: on resume it stores the delivered
 * value in result, marks label and calls declineFriendRequestRpc again with this object as
 * continuation.
 */
package messages;


@kotlin.coroutines.jvm.internal.DebugMetadata(c = "app.solronix.core.network.rest.SupabaseRestApi", f = "SupabaseRestApi.kt", l = {1305, 1306}, m = "declineFriendRequestRpc")
public final class DeclineFriendRequestRpcContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final RestApi this$0;

    public DeclineFriendRequestRpcContinuation(RestApi restApi, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = restApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit turns label 1 into 0x80000001 and leaves the lower 31 bits as they
        // were.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.declineFriendRequestRpc(null, this);
    }
}
