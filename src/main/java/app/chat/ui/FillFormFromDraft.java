/*
 * Copies a chosen place result into the form's state holders. It writes the latitude and
 * longitude, the name and the address text, sets a selected flag to true and clears the error to
 * null. Each write goes to a Compose state, so composables reading any of them recompose after the
 * click.
 */
package app.chat.ui;

import app.data.PlaceResult;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FillFormFromDraft implements Function0 {
    public final PlaceResult place;
    public final androidx.compose.runtime.MutableDoubleState latitudeState;
    public final androidx.compose.runtime.MutableDoubleState longitudeState;
    public final MutableState<Boolean> selectedState;
    public final MutableState<String> nameState;
    public final MutableState<String> addressState;
    public final MutableState<String> errorState;

    public FillFormFromDraft(PlaceResult place, androidx.compose.runtime.MutableDoubleState latitudeState, androidx.compose.runtime.MutableDoubleState longitudeState, androidx.compose.runtime.MutableState<Boolean> selectedState, androidx.compose.runtime.MutableState<String> nameState, androidx.compose.runtime.MutableState<String> addressState, androidx.compose.runtime.MutableState<String> errorState) {
        this.place = place;
        this.latitudeState = latitudeState;
        this.longitudeState = longitudeState;
        this.selectedState = selectedState;
        this.nameState = nameState;
        this.addressState = addressState;
        this.errorState = errorState;
    }

    @Override
    public final Object invoke() {
        PlaceResult place = this.place;
        // Coordinates go into MutableDoubleState holders, so they are stored as primitive doubles
        // without boxing.
        this.latitudeState.setDoubleValue(place.latitude);
        this.longitudeState.setDoubleValue(place.longitude);
        this.selectedState.setValue(Boolean.TRUE);
        this.nameState.setValue(place.name);
        this.addressState.setValue(place.address);
        // Null means no error; any earlier error text is dropped once a place fills the form.
        this.errorState.setValue(null);
        return Unit.INSTANCE;
    }
}
