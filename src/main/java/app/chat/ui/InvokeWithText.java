package app.chat.ui;

import app.data.PlaceResult;

/**
 * Passes the place's query, not its name or address, to onQuery.
 */
public final class InvokeWithText implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1<String, kotlin.Unit> onQuery;
    public final PlaceResult place;

    public InvokeWithText(kotlin.jvm.functions.Function1<? super String, kotlin.Unit> onQuery, PlaceResult place) {
        this.onQuery = (kotlin.jvm.functions.Function1<String, kotlin.Unit>) onQuery;
        this.place = place;
    }

    @Override
    public final Object invoke() {
        String query = this.place.query;
        this.onQuery.invoke(query);
        return kotlin.Unit.INSTANCE;
    }
}
