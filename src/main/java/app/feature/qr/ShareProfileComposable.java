/*
 * Destination content that shows AddByCodeScreen with its boolean argument false and a
 * NavigateToRouteAction for the given navigator as the click callback. The action is kept in the
 * composer's remembered slot, so one instance serves all recompositions until the navigator
 * instance changes.
 */
package app.feature.qr;

import app.ui.route.NavigateToRouteAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class ShareProfileComposable implements Function4 {
    public final kotlin.jvm.functions.Function1 modifier;
    public final kotlin.jvm.functions.Function1 content;
    public final androidx.navigation.NavController navigator;

    public ShareProfileComposable(kotlin.jvm.functions.Function1 resolver, androidx.navigation.NavController navigator, kotlin.jvm.functions.Function1 scope) {
        this.content = resolver;
        this.navigator = navigator;
        this.modifier = scope;
    }

    public final Object invoke(Object o, Object o2, Object o3, Object o4) {
        androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) o3;
        ((Number) o4).intValue();

        c.startReplaceGroup(1628859884);

        androidx.navigation.NavController navigator = this.navigator;
        boolean changed = c.changedInstance(navigator);
        Object value = c.rememberedValue();

        // A new action is built only when the navigator instance changed or this slot is still
        // empty; otherwise the remembered one keeps the callback stable.
        if (changed || value == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            NavigateToRouteAction action =
                    new NavigateToRouteAction(
                            navigator,
                            1);

            c.updateRememberedValue(action);
            value = action;
        }

        c.endReplaceGroup();

        kotlin.jvm.functions.Function1 modifier = this.modifier;

        // The resolver goes first and the scope function fourth, mirroring
        // RefreshProfileComposable except for the false flag and the trailing flag words.
        AddByCodeScreenKt.AddByCodeScreen(
                this.content,
                false,
                (Function0)value,
                modifier,
                null,
                c,
                0,
                18);

        return Unit.INSTANCE;
    }
}
