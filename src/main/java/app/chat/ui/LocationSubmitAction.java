package app.chat.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class LocationSubmitAction implements Function0 {
    public final Function4 onSubmit;
    public final E0.q0_2 labelState;
    public final E0.q0_2 addressState;
    public final E0.l0_2 latState;
    public final E0.l0_2 lngState;

    public LocationSubmitAction(Function4 function4, E0.q0_2 mutableState, E0.q0_2 mutableState2, E0.l0_2 doubleState, E0.l0_2 doubleState2) {
        this.onSubmit = function4;
        this.labelState = mutableState;
        this.addressState = mutableState2;
        this.latState = doubleState;
        this.lngState = doubleState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // All four values are read at click time. They are passed in the order label, address,
        // latitude, longitude.
        String str = (String) this.labelState.getValue();
        String str2 = (String) this.addressState.getValue();
        Double dCurrentValue = this.latState.e();
        Double dCurrentValue2 = this.lngState.e();
        this.onSubmit.invoke(str, str2, dCurrentValue, dCurrentValue2);
        return Unit.INSTANCE;
    }
}
