/*
 * Supplies the content of a navigation destination. Given the animation scope, the back stack
 * entry, the Composer and the flags, it shows AddFriendsScreens.AddFriendsScreen with the route
 * host, a back action, the two friend handlers, and null for the remaining argument. The back
 * action is a NavigationAction on the stored navigator and is remembered, so the same instance
 * survives recompositions.
 */
package app.solronix.friends;

import nav.AppNavigator;
import app.solronix.navigation.ProfileRouteHandler;
import app.solronix.onboarding.FriendAcceptedHandler;
import friends.FriendRejectedHandler;
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScreenContent implements kotlin.jvm.functions.Function4 {
    public final ProfileRouteHandler host;
    public final AppNavigator navigator;
    public final FriendAcceptedHandler viewModel;
    public final FriendRejectedHandler screen;

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedContentScope composable = (AnimatedContentScope) obj;
        NavBackStackEntry it = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        ((Number) ((Number) obj4)).intValue(); kotlin.jvm.internal.Intrinsics.checkNotNullParameter(composable, "$this$composable"); kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        composer.startReplaceableGroup(713506700);
        AppNavigator navigator = this.navigator;
        boolean changed = composer.changed(navigator);
        Object remembered = composer.rememberedValue();
        // A new NavigationAction is created only on the first composition or when a different
        // navigator is seen.
        if (changed || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            remembered = new NavigationAction(navigator, 0);
            composer.updateRememberedValue(remembered);
        }
        Function0 function0 = (Function0) remembered;
        composer.endReplaceableGroup();
        // The changed flags are passed as 0; nothing from this lambda's own int argument is
        // carried into the screen.
        AddFriendsScreens.AddFriendsScreen(this.host, function0, this.viewModel, this.screen, null, composer, 0);
        return Unit.INSTANCE;
    }

    public ScreenContent(ProfileRouteHandler profileRouteHandler, AppNavigator appNavigator, FriendAcceptedHandler friendAcceptedHandler, FriendRejectedHandler friendRejectedHandler) {
        this.host = profileRouteHandler;
        this.navigator = appNavigator;
        this.viewModel = friendAcceptedHandler;
        this.screen = friendRejectedHandler;
    }
}
