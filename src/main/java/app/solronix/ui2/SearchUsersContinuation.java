/*
 * Continuation that lets the view model's suspending searchUsers resume. It keeps the result it is
 * resumed with and the step label.
 */
package app.solronix.ui2;

import kotlin.coroutines.jvm.internal.DebugMetadata;


@DebugMetadata(c = "app.solronix.feature.dailylife.DailyLifeViewModel", f = "DailyLifeViewModel.kt", l = {230}, m = "searchUsers")
public final class SearchUsersContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ChatInteractor L$0;
    public Object result;
    public int label;
    public final ChatInteractor this$0;

    public SearchUsersContinuation(ChatInteractor viewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = viewModel;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells searchUsers, following Kotlin's continuation
        // convention, that it is resuming with this object rather than starting a new call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.searchUsers((String) null, this);
    }
}
