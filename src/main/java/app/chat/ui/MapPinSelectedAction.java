/*
 * Handles a pin picked on a map. It stores the pin's latitude and longitude, closes the sheet with
 * the title "Selected map pin" and an empty query, and clears the current selection to null.
 */
package app.chat.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MapPinSelectedAction implements Function2 {
    public final androidx.compose.runtime.MutableDoubleState latState;
    public final androidx.compose.runtime.MutableDoubleState lngState;
    public final androidx.compose.runtime.MutableState selection;
    public final androidx.compose.runtime.MutableState sheetQuery;
    public final androidx.compose.runtime.MutableState sheetTitle;
    public final androidx.compose.runtime.MutableState sheetVisible;

    public MapPinSelectedAction(androidx.compose.runtime.MutableDoubleState doubleState, androidx.compose.runtime.MutableDoubleState doubleState2, androidx.compose.runtime.MutableState visibleState, androidx.compose.runtime.MutableState titleState, androidx.compose.runtime.MutableState queryState, androidx.compose.runtime.MutableState selectionState) {
        this.latState = doubleState;
        this.lngState = doubleState2;
        this.sheetVisible = visibleState;
        this.sheetTitle = titleState;
        this.sheetQuery = queryState;
        this.selection = selectionState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments must be Double: a null throws when unboxed, and any other type fails the
        // cast. For example, (48.1, 11.6) writes 48.1 to latState and 11.6 to lngState.
        double dDoubleValue = ((Double) obj).doubleValue();
        double dDoubleValue2 = ((Double) obj2).doubleValue();
        this.latState.setDoubleValue(dDoubleValue);
        this.lngState.setDoubleValue(dDoubleValue2);
        this.sheetVisible.setValue(Boolean.FALSE);
        this.sheetTitle.setValue("Selected map pin");
        this.sheetQuery.setValue("");
        // The selection is reset last, after the sheet states. CurrentLocationAction makes the
        // same sheet writes but leaves the selection alone.
        this.selection.setValue(null);
        return Unit.INSTANCE;
    }
}
