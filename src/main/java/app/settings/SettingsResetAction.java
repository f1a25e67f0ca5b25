package app.settings;

import kotlin.Unit;

public final class SettingsResetAction implements kotlin.jvm.functions.Function0 {
    public final androidx.compose.runtime.MutableState $codeToken$delegate;
    public final androidx.compose.runtime.MutableState $enabled$delegate;
    public final androidx.compose.runtime.MutableState $nameText$delegate;
    public final androidx.compose.runtime.MutableState $phoneNumber$delegate;
    public final androidx.compose.runtime.MutableState $uiState$delegate;

    public SettingsResetAction(androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState3, androidx.compose.runtime.MutableState mutableState4, androidx.compose.runtime.MutableState mutableState5) {
        this.$uiState$delegate = mutableState;
        this.$enabled$delegate = mutableState2;
        this.$phoneNumber$delegate = mutableState3;
        this.$codeToken$delegate = mutableState4;
        this.$nameText$delegate = mutableState5;
    }

    /**
     * Does nothing while uiState is loading. Otherwise it sets enabled to false and clears the
     * phone, code and name texts to empty strings, in that order.
     */
    @Override
    public final Object invoke() {
        androidx.compose.runtime.MutableState mutableState = this.$uiState$delegate;
        if (!((SettingsUiState) mutableState.getValue()).isLoading) {
            this.$enabled$delegate.setValue(Boolean.FALSE);
            this.$phoneNumber$delegate.setValue("");
            this.$codeToken$delegate.setValue("");
            this.$nameText$delegate.setValue("");
        }
        return Unit.INSTANCE;
    }
}
