package app.chat.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MapPinSelectedAction implements Function2 {
    public final E0.l0_2 latState;
    public final E0.l0_2 lngState;
    public final E0.q0_2 selection;
    public final E0.q0_2 sheetQuery;
    public final E0.q0_2 sheetTitle;
    public final E0.q0_2 sheetVisible;

    /**
     * Constructor order: latitude, longitude, visible, title, query, selection.
     */
    public MapPinSelectedAction(E0.l0_2 doubleState, E0.l0_2 doubleState2, E0.q0_2 visibleState, E0.q0_2 titleState, E0.q0_2 queryState, E0.q0_2 selectionState) {
        this.latState = doubleState;
        this.lngState = doubleState2;
        this.sheetVisible = visibleState;
        this.sheetTitle = titleState;
        this.sheetQuery = queryState;
        this.selection = selectionState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Arguments arrive as (latitude, longitude). A null argument fails on unboxing.
        double dDoubleValue = ((Double) obj).doubleValue();
        double dDoubleValue2 = ((Double) obj2).doubleValue();
        this.latState.p(dDoubleValue);
        this.lngState.p(dDoubleValue2);
        // Hides the sheet, labels the pin, empties the query and drops any selection.
        this.sheetVisible.setValue(Boolean.FALSE);
        this.sheetTitle.setValue("Selected map pin");
        this.sheetQuery.setValue("");
        this.selection.setValue(null);
        return Unit.INSTANCE;
    }
}
