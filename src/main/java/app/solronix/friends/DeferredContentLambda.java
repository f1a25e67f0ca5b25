package app.solronix.friends;

import A0.a2_2;

import app.solronix.navigation.ProfileRouteHandler;
import app.solronix.session.SessionState;
import app.settings.SettingsScreenKt;
import app.solronix.settings.SettingsViewModel;
import app.solronix.theme.ThemeSettings;

import java.util.List;
import java.util.Set;

/**
 * One class for two call sites. Kind 0 re-invokes FriendList and kind 1 re-invokes SettingsScreen;
 * the shared fields hold different types for each kind.
 */
public final class DeferredContentLambda implements h9.p_2 {
    public final int kind;
    public final h9.l_2 callback;
    public final Object payload;
    public final T8.f_2 handler;
    public final T8.f_2 options;
    public final Object extra;

    /**
     * Kind 0 layout: payload is the friend list, handler the second callback, options the route
     * handler, extra the id set. changedFlags is not stored.
     */
    public DeferredContentLambda(List friends, h9.l_2 callback, h9.l_2 handler, ProfileRouteHandler routeHandler, Set ids, int changedFlags) {
        this.kind = 0;
        this.payload = friends;
        this.callback = callback;
        this.handler = handler;
        this.options = routeHandler;
        this.extra = ids;
    }

    /**
     * Kind 1 layout: payload is onBack, handler the session state, options the theme settings,
     * extra the view model. These must match the casts in invoke.
     */
    public DeferredContentLambda(h9.a_2 onBack, SessionState sessionState, h9.l_2 callback, ThemeSettings themeSettings, SettingsViewModel settingsViewModel, int changedFlags) {
        this.kind = 1;
        this.payload = onBack;
        this.handler = sessionState;
        this.callback = callback;
        this.options = themeSettings;
        this.extra = settingsViewModel;
    }

    @Override // h9.p_2
    public final Object invoke(Object composerArg, Object changed) {
        switch (this.kind) {
            case 0:
                E0.k_2 composer = (E0.k_2) composerArg;
                ((Integer) changed).getClass();
                FriendsScreenKt.FriendList((List) this.payload, this.callback, (h9.l_2) this.handler, (ProfileRouteHandler) this.options, (Set) this.extra, composer, a2_2.o(1));
                return T8.E_2.a;
            // Any kind other than 0 takes the settings branch.
            default:
                E0.k_2 composer2 = (E0.k_2) composerArg;
                ((Integer) changed).getClass();
                SettingsScreenKt.SettingsScreen((h9.a_2) this.payload, (SessionState) this.handler, this.callback, (ThemeSettings) this.options, (SettingsViewModel) this.extra, composer2, a2_2.o(1));
                return T8.E_2.a;
        }
    }
}
