/*
 * Composable content function that shows one of two screens, chosen by kind. Kind 0 comes from the
 * first constructor and renders FriendsScreenKt.FriendList; kind 1 comes from the second and
 * renders SettingsScreenKt.SettingsScreen. Both screens keep their arguments in the same five
 * fields, so each field's runtime type depends on kind, and invoke casts the fields back in the
 * order the constructor stored them.
 */
package app.solronix.friends;


import app.solronix.navigation.ProfileRouteHandler;
import app.solronix.session.SessionState;
import app.settings.SettingsScreenKt;
import app.solronix.settings.SettingsViewModel;
import app.solronix.theme.ThemeSettings;

import java.util.List;
import java.util.Set;

public final class DeferredContentLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;
    public final Object payload;
    /**
     * Holds the FriendList item handler for kind 0 and the SessionState for kind 1.
     */
    public final java.lang.Object handler;
    public final java.lang.Object options;
    public final Object extra;

    /**
     * changedFlags is not stored, and invoke always passes updateChangedFlags(1) instead.
     */
    public DeferredContentLambda(List friends, kotlin.jvm.functions.Function1 callback, kotlin.jvm.functions.Function1 handler, ProfileRouteHandler routeHandler, Set ids, int changedFlags) {
        this.kind = 0;
        this.payload = friends;
        this.callback = callback;
        this.handler = handler;
        this.options = routeHandler;
        this.extra = ids;
    }

    public DeferredContentLambda(kotlin.jvm.functions.Function0 onBack, SessionState sessionState, kotlin.jvm.functions.Function1 callback, ThemeSettings themeSettings, SettingsViewModel settingsViewModel, int changedFlags) {
        this.kind = 1;
        this.payload = onBack;
        this.handler = sessionState;
        this.callback = callback;
        this.options = themeSettings;
        this.extra = settingsViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changed).getClass();
                FriendsScreenKt.FriendList((List) this.payload, this.callback, (kotlin.jvm.functions.Function1) this.handler, (ProfileRouteHandler) this.options, (Set) this.extra, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return kotlin.Unit.INSTANCE;
            // Every kind other than 0 reaches this branch, so an unexpected kind renders the
            // settings screen.
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changed).getClass();
                SettingsScreenKt.SettingsScreen((kotlin.jvm.functions.Function0) this.payload, (SessionState) this.handler, this.callback, (ThemeSettings) this.options, (SettingsViewModel) this.extra, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
