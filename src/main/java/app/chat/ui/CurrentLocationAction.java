/*
 * Sets the chosen location to the position held by a location preview and closes the picking
 * sheet. Each call writes the preview's latitude and longitude into their double states. It then
 * hides the sheet, sets its title to "Current location" and empties the query.
 */
package app.chat.ui;

import app.chat.presentation.LocationPreview;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CurrentLocationAction implements Function0 {
    public final LocationPreview location;
    public final androidx.compose.runtime.MutableDoubleState latState;
    public final androidx.compose.runtime.MutableDoubleState lngState;
    public final androidx.compose.runtime.MutableState sheetVisible;
    public final androidx.compose.runtime.MutableState sheetTitle;
    public final androidx.compose.runtime.MutableState sheetQuery;

    public CurrentLocationAction(LocationPreview locationPreview, androidx.compose.runtime.MutableDoubleState doubleState, androidx.compose.runtime.MutableDoubleState doubleState2, androidx.compose.runtime.MutableState visibleState, androidx.compose.runtime.MutableState titleState, androidx.compose.runtime.MutableState queryState) {
        this.location = locationPreview;
        this.latState = doubleState;
        this.lngState = doubleState2;
        this.sheetVisible = visibleState;
        this.sheetTitle = titleState;
        this.sheetQuery = queryState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The preview's fields are read when the action fires, so the values written are those the
        // preview holds at that moment.
        LocationPreview locationPreview = this.location;
        this.latState.setDoubleValue(locationPreview.latitude);
        this.lngState.setDoubleValue(locationPreview.longitude);
        this.sheetVisible.setValue(Boolean.FALSE);
        this.sheetTitle.setValue("Current location");
        // MapPinSelectedAction leaves the three sheet states the same way: hidden, titled and with
        // an empty query.
        this.sheetQuery.setValue("");
        return Unit.INSTANCE;
    }
}
