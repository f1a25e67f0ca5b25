/*
 * When invoked, reads the query string from the captured place result and hands it to the
 * callback; the query is read at click time, not at construction.
 */
package app.chat.ui;

import app.data.PlaceResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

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
