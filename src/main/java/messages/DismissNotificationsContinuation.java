package messages;

import Z8.c_2;
import Z8.e_2;
import java.util.List;

@e_2(c = "app.solronix.core.network.rest.SupabaseRestApi", f = "SupabaseRestApi.kt", l = {1275, 1276}, m = "dismissNotifications")
public final class DismissNotificationsContinuation extends c_2 {
    public List L$0;
    public Object result;
    public int label;
    public final RestApi this$0;

    public DismissNotificationsContinuation(RestApi restApi, c_2 completion) {
        super(completion);
        this.this$0 = restApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Unlike the other calls, this object goes first and the two nulls follow, matching the
        // parameter order of dismissNotifications.
        return this.this$0.dismissNotifications(this, null, null);
    }
}
