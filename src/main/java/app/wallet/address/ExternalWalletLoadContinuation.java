/*
 * Continuation object for the suspending load function of ExternalWalletViewModel. Its public
 * fields give load a place to keep its progress and locals across a suspension. invokeSuspend
 * re-enters load when the awaited work completes.
 */
package app.wallet.address;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "app.solronix.feature.wallet.ExternalWalletViewModel", f = "ExternalWalletViewModel.kt", l = 39, m = "load")
public final class ExternalWalletLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public int label;
    public long requestId;
    public Object result;
    public String walletId;
    public final ExternalWalletViewModel outerViewModel;
    public ExternalWalletViewModel viewModel;

    public ExternalWalletLoadContinuation(ExternalWalletViewModel outerViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.outerViewModel = outerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Flag the call as a resumption of the suspended load.
        this.label |= Integer.MIN_VALUE;
        // load is re-entered with null, 0L and this object. The stored result and label carry the
        // state it resumes from; for example, label 1 becomes -2147483647 once the sign bit is
        // set.
        return ExternalWalletViewModel.load(this.outerViewModel, null, 0L, this);
    }
}
