package app.solronix.ui2;

import continuations.Continuation2;
import continuations.DebugMetadata;

@DebugMetadata(c = "app.solronix.feature.dailylife.DailyLifeViewModel", f = "DailyLifeViewModel.kt", l = {230}, m = "searchUsers")
public final class SearchUsersContinuation extends Continuation2 {
    public ChatInteractor L$0;
    public Object result;
    public int label;
    public final ChatInteractor this$0;

    public SearchUsersContinuation(ChatInteractor viewModel, Continuation2 continuation) {
        super(continuation);
        this.this$0 = viewModel;
    }

    // Stores the resumed value and sets the sign bit of label so searchUsers can tell this resumed
    // frame from a fresh call.
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.searchUsers((String) null, this);
    }
}
