package app.chat.ui;

import app.data.PlaceResult;
import T8.Unit;
import h9.Function0;
import h9.Function1;

/**
 * Passes the place's query, not its name or address, to onQuery.
 */
public final class InvokeWithText implements Function0 {
    public final Function1<String, Unit> onQuery;
    public final PlaceResult place;

    public InvokeWithText(Function1<? super String, Unit> onQuery, PlaceResult place) {
        this.onQuery = (Function1<String, Unit>) onQuery;
        this.place = place;
    }

    @Override
    public final Object invoke() {
        String query = this.place.query;
        this.onQuery.invoke(query);
        return Unit.INSTANCE;
    }
}
