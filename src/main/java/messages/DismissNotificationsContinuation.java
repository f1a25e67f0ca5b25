/*
 * Coroutine continuation for RestApi.dismissNotifications with one List slot the method can fill;
 * each resume stores the value in result, flags label and calls the method again.
 */
package messages;

import java.util.List;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "app.solronix.core.network.rest.SupabaseRestApi", f = "SupabaseRestApi.kt", l = {1275, 1276}, m = "dismissNotifications")
public final class DismissNotificationsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    // List slot that dismissNotifications can keep here and read again on a later call.
    public List L$0;
    public Object result;
    public int label;
    public final RestApi this$0;

    public DismissNotificationsContinuation(RestApi restApi, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = restApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Unlike most of these, the continuation is passed as the first argument and the two nulls
        // follow it.
        return this.this$0.dismissNotifications(this, null, null);
    }
}
