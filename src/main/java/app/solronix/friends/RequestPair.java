/*
 * Stores an ArrayList of entries, a route host and two Function1 handlers, and on invoke forwards
 * them with the given Composer to StateUtils.requestPair. The list is held by reference, so
 * requestPair sees its contents as they are when invoke runs; the caller's int is replaced by
 * updateChangedFlags(1).
 */
package app.solronix.friends;

import app.solronix.navigation.ProfileRouteHandler;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RequestPair implements Function2 {
    public final ArrayList entries;
    public final ProfileRouteHandler host;
    public final Function1 onFirst;
    public final Function1 onSecond;

    @Override
    public Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        StateUtils.requestPair(this.entries, this.host, this.onFirst, this.onSecond, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }

    public RequestPair(ArrayList entries, ProfileRouteHandler profileRouteHandler, Function1 function1, Function1 function12, int i) {
        this.entries = entries;
        this.host = profileRouteHandler;
        this.onFirst = function1;
        this.onSecond = function12;
    }
}
