/*
 * Coroutine continuation for RestApi.updateConversationFlags: along with result and label it
 * carries three typed slots the method can fill, and every resume re-enters the method with five
 * nulls and itself.
 */
package messages;


@kotlin.coroutines.jvm.internal.DebugMetadata(c = "app.solronix.core.network.rest.SupabaseRestApi", f = "SupabaseRestApi.kt", l = {1306, 1347}, m = "updateConversationFlags")
public final class UpdateConversationFlagsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    // Slots typed RestApi, String and Integer that updateConversationFlags can store here and read
    // again on a later call.
    public RestApi L$0;
    public String L$1;
    public Integer L$2;
    public Object result;
    public int label;
    public final RestApi this$0;

    public UpdateConversationFlagsContinuation(RestApi restApi, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = restApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE keeps the low bits, so label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateConversationFlags(null, null, null, null, null, this);
    }
}
