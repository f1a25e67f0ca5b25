/*
 * Holds the resume state of AppUpdateRepository.availableUpdate; when resumed it stores the
 * result, sets the sign bit of label and calls availableUpdate again with itself, always passing
 * false as the boolean argument.
 */
package app.update;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "app.solronix.core.data.updates.AppUpdateRepository", f = "AppUpdateRepository.kt", l = 75, m = "availableUpdate")
public final class AvailableUpdateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final AppUpdateRepository this$0;

    public AvailableUpdateContinuation(AppUpdateRepository appUpdateRepository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = appUpdateRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.availableUpdate(false, this);
    }
}
