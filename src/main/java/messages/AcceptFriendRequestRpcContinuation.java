/*
 * Coroutine continuation for RestApi.acceptFriendRequestRpc: each resume stores the delivered
 * value in result, flags label and calls that method again with this object as its continuation.
 */
package messages;


@kotlin.coroutines.jvm.internal.DebugMetadata(c = "app.solronix.core.network.rest.SupabaseRestApi", f = "SupabaseRestApi.kt", l = {1305, 1306}, m = "acceptFriendRequestRpc")
public final class AcceptFriendRequestRpcContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final RestApi this$0;

    public AcceptFriendRequestRpcContinuation(RestApi restApi, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = restApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the top bit and keeps the lower 31 bits, so a label
        // of 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.acceptFriendRequestRpc(null, this);
    }
}
