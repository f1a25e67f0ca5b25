package messages;

import Z8.c_2;
import Z8.e_2;

@e_2(c = "app.solronix.core.network.rest.SupabaseRestApi", f = "SupabaseRestApi.kt", l = {1305, 1306}, m = "cancelFriendRequestRpc")
public final class CancelFriendRequestRpcContinuation extends c_2 {
    public Object result;
    public int label;
    public final RestApi this$0;

    public CancelFriendRequestRpcContinuation(RestApi restApi, c_2 completion) {
        super(completion);
        this.this$0 = restApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.cancelFriendRequestRpc(null, this);
    }
}
