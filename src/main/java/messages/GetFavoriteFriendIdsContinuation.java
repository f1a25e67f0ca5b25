package messages;

import Z8.c_2;
import Z8.e_2;

@e_2(c = "app.solronix.core.network.rest.SupabaseRestApi", f = "SupabaseRestApi.kt", l = {1272, 1273}, m = "getFavoriteFriendIds")
public final class GetFavoriteFriendIdsContinuation extends c_2 {
    public Object result;
    public int label;
    public final RestApi this$0;

    public GetFavoriteFriendIdsContinuation(RestApi restApi, c_2 completion) {
        super(completion);
        this.this$0 = restApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // result is assigned before label changes and before the call, so both are set when
        // getFavoriteFriendIds runs.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getFavoriteFriendIds(null, this);
    }
}
