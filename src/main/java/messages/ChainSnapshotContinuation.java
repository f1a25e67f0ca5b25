package messages;

import Z8.c_2;
import Z8.e_2;

@e_2(c = "app.solronix.core.network.rest.SupabaseRestApi", f = "SupabaseRestApi.kt", l = {1272, 1273}, m = "chainSnapshot")
public final class ChainSnapshotContinuation extends c_2 {
    public Object result;
    public int label;
    public final RestApi this$0;

    public ChainSnapshotContinuation(RestApi restApi, c_2 completion) {
        super(completion);
        this.this$0 = restApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value is kept in result before the re-entry call, which receives this object
        // as its last argument.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.chainSnapshot(null, null, this);
    }
}
