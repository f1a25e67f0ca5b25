/*
 * Coroutine continuation for RestApi.deleteSavedMessage: each resume puts the incoming value in
 * result, flags label and re-enters deleteSavedMessage with a null argument and itself.
 */
package messages;


@kotlin.coroutines.jvm.internal.DebugMetadata(c = "app.solronix.core.network.rest.SupabaseRestApi", f = "SupabaseRestApi.kt", l = {1272, 1273}, m = "deleteSavedMessage")
public final class DeleteSavedMessageContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final RestApi this$0;

    public DeleteSavedMessageContinuation(RestApi restApi, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = restApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit is switched on; a label of 2 reads 0x80000002 afterwards.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.deleteSavedMessage(null, this);
    }
}
