/*
 * Coroutine continuation for RestApi.getFavoriteFriendIds: on resume it keeps the incoming value
 * in result, flags label and calls getFavoriteFriendIds again with a null and itself.
 */
package messages;


@kotlin.coroutines.jvm.internal.DebugMetadata(c = "app.solronix.core.network.rest.SupabaseRestApi", f = "SupabaseRestApi.kt", l = {1272, 1273}, m = "getFavoriteFriendIds")
public final class GetFavoriteFriendIdsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final RestApi this$0;

    public GetFavoriteFriendIdsContinuation(RestApi restApi, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = restApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit is switched on; a label of 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getFavoriteFriendIds(null, this);
    }
}
