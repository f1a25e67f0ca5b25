/*
 * Captures a list, a title, three Function1 handlers, a route host, a flag set, a content
 * composable and a footer action, and on invoke hands all of them unchanged to
 * StateUtils.contactSection with the Composer it receives. The fields keep the references given to
 * the constructor, so contactSection sees the list and set contents as they are at call time.
 */
package app.solronix.friends;

import app.solronix.navigation.ProfileRouteHandler;

import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContactSection implements Function2 {
    public final List items;
    public final String title;
    public final Function1 onClick;
    public final ProfileRouteHandler host;
    public final Function1 onLeave;
    public final Function1 onBlock;
    public final Set flags;
    public final Function2 content;
    public final Function0 footer;

    @Override
    public Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The flags passed on always come from the fixed value 196609, whatever int the caller
        // supplies.
        StateUtils.contactSection(this.items, this.title, this.onClick, this.host, this.onLeave, this.onBlock, this.flags, this.content, this.footer, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(196609));
        return Unit.INSTANCE;
    }

    public ContactSection(List items, String title, Function1 function1, ProfileRouteHandler profileRouteHandler, Function1 onLeave, Function1 onBlock, Set set, Function2 function2, Function0 footer, int i) {
        this.items = items;
        this.title = title;
        this.onClick = function1;
        this.host = profileRouteHandler;
        this.onLeave = onLeave;
        this.onBlock = onBlock;
        this.flags = set;
        this.content = function2;
        this.footer = footer;
    }
}
