/*
 * Coroutine continuation for BlockRepository.members: on resume it stores the incoming value in
 * result, flags label and calls members again with this object as its only argument.
 */
package messages;


@kotlin.coroutines.jvm.internal.DebugMetadata(c = "app.solronix.core.network.rest.SplitBillApi", f = "SplitBillApi.kt", l = {90, 91}, m = "members")
public final class SplitBillMembersContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final BlockRepository this$0;

    public SplitBillMembersContinuation(BlockRepository blockRepository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = blockRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set, so label 2 reads 0x80000002 and its low bits still give 2.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.members(this);
    }
}
