/*
 * Coroutine continuation for RestApi.getGroupMembers: on resume it stores the incoming value in
 * result, marks label and calls getGroupMembers again with a null and itself.
 */
package messages;


@kotlin.coroutines.jvm.internal.DebugMetadata(c = "app.solronix.core.network.rest.SupabaseRestApi", f = "SupabaseRestApi.kt", l = {1272, 1273}, m = "getGroupMembers")
public final class GetGroupMembersContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final RestApi this$0;

    public GetGroupMembersContinuation(RestApi restApi, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = restApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE leaves the lower bits, turning label 2 into 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getGroupMembers(null, this);
    }
}
