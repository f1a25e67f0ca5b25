package messages;

import Z8.c_2;
import Z8.e_2;

@e_2(c = "app.solronix.core.network.rest.SupabaseRestApi", f = "SupabaseRestApi.kt", l = {1305, 1306}, m = "addExternalWallet")
public final class AddExternalWalletContinuation extends c_2 {
    public Object result;
    public int label;
    public final RestApi this$0;

    public AddExternalWalletContinuation(RestApi restApi, c_2 completion) {
        super(completion);
        this.this$0 = restApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Four nulls come before this object, so the continuation stays the last argument of
        // addExternalWallet.
        return this.this$0.addExternalWallet(null, null, null, null, this);
    }
}
