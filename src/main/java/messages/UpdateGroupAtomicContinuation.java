/*
 * Coroutine continuation for RestApi.updateGroupAtomic: besides result and label it holds a
 * RestApi slot and four String slots the method can fill, and each resume calls updateGroupAtomic
 * again with itself.
 */
package messages;


@kotlin.coroutines.jvm.internal.DebugMetadata(c = "app.solronix.core.network.rest.SupabaseRestApi", f = "SupabaseRestApi.kt", l = {1306, 1347}, m = "updateGroupAtomic")
public final class UpdateGroupAtomicContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    // Slots of one RestApi and four Strings that updateGroupAtomic can write and later read
    // through this object.
    public RestApi L$0;
    public String L$1;
    public String L$2;
    public String L$3;
    public String L$4;
    public Object result;
    public int label;
    public final RestApi this$0;

    public UpdateGroupAtomicContinuation(RestApi restApi, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = restApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting bit 31 changes label 1 into 0x80000001 and leaves its other bits as they were.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateGroupAtomic(null, null, null, null, null, this);
    }
}
