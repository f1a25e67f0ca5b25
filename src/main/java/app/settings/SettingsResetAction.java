/*
 * Click action that clears a form held in four Compose states, unless the UI state says a load is
 * in progress. On a run, it sets the enabled state to false and sets the phone number, code token
 * and name text states to empty strings. While isLoading is true, it changes nothing.
 */
package app.settings;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class SettingsResetAction implements Function0 {
    public final MutableState $codeToken$delegate;
    public final MutableState $enabled$delegate;
    public final MutableState $nameText$delegate;
    public final MutableState $phoneNumber$delegate;
    public final MutableState $uiState$delegate;

    public SettingsResetAction(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5) {
        this.$uiState$delegate = mutableState;
        this.$enabled$delegate = mutableState2;
        this.$phoneNumber$delegate = mutableState3;
        this.$codeToken$delegate = mutableState4;
        this.$nameText$delegate = mutableState5;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState = this.$uiState$delegate;
        // isLoading is read when the action runs, not when it is built, so a click made during
        // loading has no effect.
        if (!((SettingsUiState) mutableState.getValue()).isLoading) {
            this.$enabled$delegate.setValue(Boolean.FALSE);
            this.$phoneNumber$delegate.setValue("");
            this.$codeToken$delegate.setValue("");
            this.$nameText$delegate.setValue("");
        }
        return Unit.INSTANCE;
    }
}
