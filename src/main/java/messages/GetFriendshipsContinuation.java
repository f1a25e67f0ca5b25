package messages;

import Z8.c_2;
import Z8.e_2;

@e_2(c = "app.solronix.core.network.rest.SupabaseRestApi", f = "SupabaseRestApi.kt", l = {1272, 1273}, m = "getFriendships")
public final class GetFriendshipsContinuation extends c_2 {
    public Object result;
    public int label;
    public final RestApi this$0;

    public GetFriendshipsContinuation(RestApi restApi, c_2 completion) {
        super(completion);
        this.this$0 = restApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Calls back into getFriendships with one null and this object, returning its result to
        // whoever resumed this continuation.
        return this.this$0.getFriendships(null, this);
    }
}
