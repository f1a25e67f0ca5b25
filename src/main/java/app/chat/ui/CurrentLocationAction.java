package app.chat.ui;

import app.chat.presentation.LocationPreview;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CurrentLocationAction implements Function0 {
    public final LocationPreview location;
    public final E0.l0_2 latState;
    public final E0.l0_2 lngState;
    public final E0.q0_2 sheetVisible;
    public final E0.q0_2 sheetTitle;
    public final E0.q0_2 sheetQuery;

    public CurrentLocationAction(LocationPreview locationPreview, E0.l0_2 doubleState, E0.l0_2 doubleState2, E0.q0_2 visibleState, E0.q0_2 titleState, E0.q0_2 queryState) {
        this.location = locationPreview;
        this.latState = doubleState;
        this.lngState = doubleState2;
        this.sheetVisible = visibleState;
        this.sheetTitle = titleState;
        this.sheetQuery = queryState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Coordinates are read from the preview when invoke runs, not when the action is built.
        LocationPreview locationPreview = this.location;
        this.latState.p(locationPreview.latitude);
        this.lngState.p(locationPreview.longitude);
        // Unlike MapPinSelectedAction, the selection state is left as it is.
        this.sheetVisible.setValue(Boolean.FALSE);
        this.sheetTitle.setValue("Current location");
        this.sheetQuery.setValue("");
        return Unit.INSTANCE;
    }
}
