/*
 * Hands the current label, address and coordinates to a submit callback. Nothing is read at
 * construction. Every call reads the four states afresh, so the callback sees the latest edits.
 */
package app.chat.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class LocationSubmitAction implements Function0 {
    public final Function4 onSubmit;
    public final androidx.compose.runtime.MutableState labelState;
    public final androidx.compose.runtime.MutableState addressState;
    public final androidx.compose.runtime.MutableDoubleState latState;
    public final androidx.compose.runtime.MutableDoubleState lngState;

    public LocationSubmitAction(Function4 function4, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableDoubleState doubleState, androidx.compose.runtime.MutableDoubleState doubleState2) {
        this.onSubmit = function4;
        this.labelState = mutableState;
        this.addressState = mutableState2;
        this.latState = doubleState;
        this.lngState = doubleState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both values are cast to String. A non-string value in either state throws
        // ClassCastException, while null passes through.
        String str = (String) this.labelState.getValue();
        String str2 = (String) this.addressState.getValue();
        Double dCurrentValue = this.latState.getDoubleValue();
        Double dCurrentValue2 = this.lngState.getDoubleValue();
        // The argument order is label, address, latitude, longitude, and the coordinates go in
        // boxed as Double.
        this.onSubmit.invoke(str, str2, dCurrentValue, dCurrentValue2);
        return Unit.INSTANCE;
    }
}
