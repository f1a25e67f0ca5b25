/*
 * Coroutine continuation for RestApi.createGroupAtomic: besides result and label it holds four
 * typed slots that the method can fill, and each resume re-enters createGroupAtomic with itself.
 */
package messages;

import kotlinx.serialization.json.JsonArray;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "app.solronix.core.network.rest.SupabaseRestApi", f = "SupabaseRestApi.kt", l = {1310, 1351}, m = "createGroupAtomic")
public final class CreateGroupAtomicContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    // Public slots typed RestApi, three Strings and a JsonArray that createGroupAtomic can write
    // and later read through this object.
    public RestApi L$0;
    public String L$1;
    public String L$2;
    public String L$3;
    public JsonArray L$4;
    public Object result;
    public int label;
    public final RestApi this$0;

    public CreateGroupAtomicContinuation(RestApi restApi, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = restApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE keeps the low bits, so label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.createGroupAtomic(null, null, null, null, null, this);
    }
}
