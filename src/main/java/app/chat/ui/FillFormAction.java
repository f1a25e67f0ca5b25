/*
 * Copies one AddressCandidate into a set of form states when invoked: lat and lon go into two
 * double states, label and detail into two string states, a boolean state is set to true and an
 * error string state is cleared.
 */
package app.chat.ui;

import androidx.compose.runtime.MutableDoubleState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FillFormAction implements Function0 {
    public final AddressCandidate uiState;
    public final MutableDoubleState seekState;
    public final MutableDoubleState volumeState;
    public final MutableState<Boolean> visibilityState;
    public final MutableState<String> titleState;
    public final MutableState<String> subtitleState;
    public final MutableState<String> errorState;

    public FillFormAction(AddressCandidate addressCandidate, MutableDoubleState doubleState, MutableDoubleState doubleState2, MutableState<Boolean> mutableState, MutableState<String> mutableState2, MutableState<String> mutableState3, MutableState<String> mutableState4) {
        this.uiState = addressCandidate;
        this.seekState = doubleState;
        this.volumeState = doubleState2;
        this.visibilityState = mutableState;
        this.titleState = mutableState2;
        this.subtitleState = mutableState3;
        this.errorState = mutableState4;
    }

    @Override
    public final Object invoke() {
        // A null candidate makes invoke throw NullPointerException at the first field read, before
        // any state is written.
        AddressCandidate addressCandidate = this.uiState;
        this.seekState.setDoubleValue(addressCandidate.lat);
        this.volumeState.setDoubleValue(addressCandidate.lon);
        this.visibilityState.setValue(Boolean.TRUE);
        this.titleState.setValue(addressCandidate.label);
        this.subtitleState.setValue(addressCandidate.detail);
        // Setting the error to null drops any earlier message each time a candidate is applied.
        this.errorState.setValue(null);
        return Unit.INSTANCE;
    }
}
