/*
 * Coroutine continuation for RestApi.searchUsers with one int slot: each resume stores the
 * delivered value in result, flags label and re-enters searchUsers with itself.
 */
package messages;


@kotlin.coroutines.jvm.internal.DebugMetadata(c = "app.solronix.core.network.rest.SupabaseRestApi", f = "SupabaseRestApi.kt", l = {132}, m = "searchUsers")
public final class SearchUsersContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    // Int slot that searchUsers can write here and read back on a later call.
    public int I$0;
    public Object result;
    public int label;
    public final RestApi this$0;

    public SearchUsersContinuation(RestApi restApi, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = restApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE keeps the low bits; label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.searchUsers(null, 0, this);
    }
}
