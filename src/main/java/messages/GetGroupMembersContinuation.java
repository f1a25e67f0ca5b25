package messages;

import Z8.c_2;
import Z8.e_2;

@e_2(c = "app.solronix.core.network.rest.SupabaseRestApi", f = "SupabaseRestApi.kt", l = {1272, 1273}, m = "getGroupMembers")
public final class GetGroupMembersContinuation extends c_2 {
    public Object result;
    public int label;
    public final RestApi this$0;

    public GetGroupMembersContinuation(RestApi restApi, c_2 completion) {
        super(completion);
        this.this$0 = restApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // This class sets bit 31 of label but never clears it, and the lower bits stay as they
        // were.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getGroupMembers(null, this);
    }
}
