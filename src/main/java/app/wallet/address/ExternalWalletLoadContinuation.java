package app.wallet.address;

/**
 * Resumption frame for ExternalWalletViewModel.load; label holds the resume point and the other
 * fields hold values kept across the suspension.
 */
@Z8.e_2(c = "app.solronix.feature.wallet.ExternalWalletViewModel", f = "ExternalWalletViewModel.kt", l = 39, m = "load")
public final class ExternalWalletLoadContinuation extends Z8.c_2 {

    public int label;
    public long requestId;
    public Object result;
    public String walletId;
    public final ExternalWalletViewModel outerViewModel;
    public ExternalWalletViewModel viewModel;

    public ExternalWalletLoadContinuation(ExternalWalletViewModel outerViewModel, Z8.c_2 continuation) {
        super(continuation);
        this.outerViewModel = outerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Flag the call as a resumption of the suspended load.
        this.label |= Integer.MIN_VALUE;
        // Re-enters load with null and 0L, so anything load needs after resuming must come from
        // this object's fields.
        return ExternalWalletViewModel.load(this.outerViewModel, null, 0L, this);
    }
}
