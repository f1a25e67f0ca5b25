/*
 * Holds the resume state of UpdatePreferences.shouldNotify, with slots for an UpdatePreferences in
 * L$0 and two longs in J$0 and J$1 that are kept across suspension points; this class itself only
 * declares them.
 */
package app.update;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "app.solronix.core.data.updates.UpdatePreferences", f = "UpdatePreferences.kt", l = {79, 80}, m = "shouldNotify")
public final class ShouldNotifyContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public UpdatePreferences L$0;
    public long J$0;
    public long J$1;
    public Object result;
    public int label;
    public final UpdatePreferences this$0;

    public ShouldNotifyContinuation(UpdatePreferences updatePreferences, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = updatePreferences;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters shouldNotify with this continuation and 0 as the long argument, after the sign
        // bit of label has been set.
        return this.this$0.shouldNotify(0L, this);
    }
}
