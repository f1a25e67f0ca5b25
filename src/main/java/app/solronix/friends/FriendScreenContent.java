/*
 * Captures a DiscoverUiState, two Function1 callbacks, five Function0 actions and a route host,
 * and passes them unchanged to AddFriendsScreens.AddFriendsContent each time it is invoked with a
 * Composer.
 */
package app.solronix.friends;

import app.solronix.navigation.ProfileRouteHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FriendScreenContent implements Function2 {
    public final DiscoverUiState viewModel;
    public final Function1 onBack;
    public final Function0 onEdit;
    public final Function0 onDelete;
    public final Function0 onMute;
    public final Function0 onBlock;
    public final Function0 onRemove;
    public final ProfileRouteHandler host;
    public final Function1 onSelect;

    @Override
    public Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Arguments are matched by position. onBack goes second and onSelect last, and the five
        // Function0 fields share one type, so swapping two of them would still compile but would
        // wire the wrong action to the screen.
        AddFriendsScreens.AddFriendsContent(this.viewModel, this.onBack, this.onEdit, this.onDelete, this.onMute, this.onBlock, this.onRemove, this.host, this.onSelect, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }

    public FriendScreenContent(DiscoverUiState discoverUiState, Function1 function1, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, ProfileRouteHandler profileRouteHandler, Function1 function12, int i) {
        this.viewModel = discoverUiState;
        this.onBack = function1;
        this.onEdit = function0;
        this.onDelete = function02;
        this.onMute = function03;
        this.onBlock = function04;
        this.onRemove = function05;
        this.host = profileRouteHandler;
        this.onSelect = function12;
    }
}
