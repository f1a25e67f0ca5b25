package app.chat.ui;

import app.data.PlaceResult;
import E0.MutableState;
import T8.Unit;
import h9.Function0;

/**
 * Copies a chosen place into the form: both coordinates, the selected flag, name and address. It
 * also clears any error.
 */
public final class FillFormFromDraft implements Function0 {
    public final PlaceResult place;
    public final E0.l0_2 latitudeState;
    public final E0.l0_2 longitudeState;
    public final MutableState<Boolean> selectedState;
    public final MutableState<String> nameState;
    public final MutableState<String> addressState;
    public final MutableState<String> errorState;

    public FillFormFromDraft(PlaceResult place, E0.l0_2 latitudeState, E0.l0_2 longitudeState, MutableState<Boolean> selectedState, MutableState<String> nameState, MutableState<String> addressState, MutableState<String> errorState) {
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
        this.latitudeState.p(place.latitude);
        this.longitudeState.p(place.longitude);
        // The coordinates are written before the selected flag turns true.
        this.selectedState.setValue(Boolean.TRUE);
        this.nameState.setValue(place.name);
        this.addressState.setValue(place.address);
        // Any earlier error is cleared, since the form now holds a picked place.
        this.errorState.setValue(null);
        return Unit.INSTANCE;
    }
}
