package messages;

import Z8.c_2;
import Z8.e_2;

@e_2(c = "app.solronix.core.network.rest.SupabaseRestApi", f = "SupabaseRestApi.kt", l = {1272, 1273}, m = "getCallHistory")
public final class GetCallHistoryContinuation extends c_2 {
    public Object result;
    public int label;
    public final RestApi this$0;

    public GetCallHistoryContinuation(RestApi restApi, c_2 completion) {
        super(completion);
        this.this$0 = restApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The only argument besides the continuation is the int 0, written as a literal rather
        // than read from a field.
        return this.this$0.getCallHistory(0, this);
    }
}
