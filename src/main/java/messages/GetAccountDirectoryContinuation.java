package messages;

import Z8.c_2;
import Z8.e_2;

@e_2(c = "app.solronix.core.network.rest.SupabaseRestApi", f = "SupabaseRestApi.kt", l = {1305, 1306}, m = "getAccountDirectory")
public final class GetAccountDirectoryContinuation extends c_2 {
    public Object result;
    public int label;
    public final RestApi this$0;

    public GetAccountDirectoryContinuation(RestApi restApi, c_2 completion) {
        super(completion);
        this.this$0 = restApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The arguments are null, null and the int 0, then this object. result is written first,
        // above.
        return this.this$0.getAccountDirectory(null, null, 0, this);
    }
}
