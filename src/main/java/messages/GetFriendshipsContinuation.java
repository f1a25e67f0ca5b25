/*
 * Coroutine continuation for RestApi.getFriendships: resuming records the incoming value in
 * result, flags label and calls getFriendships again with a null and this object.
 */
package messages;


@kotlin.coroutines.jvm.internal.DebugMetadata(c = "app.solronix.core.network.rest.SupabaseRestApi", f = "SupabaseRestApi.kt", l = {1272, 1273}, m = "getFriendships")
public final class GetFriendshipsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final RestApi this$0;

    public GetFriendshipsContinuation(RestApi restApi, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = restApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The low 31 bits stay as they were; label 2 turns into 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getFriendships(null, this);
    }
}
