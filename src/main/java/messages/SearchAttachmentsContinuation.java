/*
 * Coroutine continuation for RestApi.searchAttachments: each resume saves the delivered value in
 * result, flags label and re-enters searchAttachments with a null, two zeros and this object.
 */
package messages;


@kotlin.coroutines.jvm.internal.DebugMetadata(c = "app.solronix.core.network.rest.SupabaseRestApi", f = "SupabaseRestApi.kt", l = {1276, 1277}, m = "searchAttachments")
public final class SearchAttachmentsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final RestApi this$0;

    public SearchAttachmentsContinuation(RestApi restApi, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = restApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting bit 31 turns label 1 into 0x80000001 and keeps every other bit.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.searchAttachments(null, 0, 0, this);
    }
}
