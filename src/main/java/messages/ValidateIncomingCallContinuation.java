package messages;

import Z8.c_2;
import Z8.e_2;

@e_2(c = "app.solronix.core.network.rest.SupabaseRestApi", f = "SupabaseRestApi.kt", l = {1306, 1307}, m = "validateIncomingCall")
public final class ValidateIncomingCallContinuation extends c_2 {
    public Object result;
    public int label;
    public final RestApi this$0;

    public ValidateIncomingCallContinuation(RestApi restApi, c_2 completion) {
        super(completion);
        // The receiver is kept in a final field, so resuming always calls back into the same
        // RestApi instance.
        this.this$0 = restApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.validateIncomingCall(null, null, this);
    }
}
