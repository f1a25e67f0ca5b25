/*
 * Stores a User, three boolean flags and two Function0 actions and, on invoke, renders
 * AddFriendsScreens.UserItem with them in that order using the supplied Composer. The flags are
 * passed by position as flagA, flagB and flagC, and the caller's int is not forwarded.
 */
package app.solronix.friends;

import app.solronix.core.model.User;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class UserActions implements Function2 {
    public final User user;
    public final boolean flagA;
    public final boolean flagB;
    public final boolean flagC;
    public final Function0 onOpen;
    public final Function0 onClose;

    @Override
    public Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        AddFriendsScreens.UserItem(this.user, this.flagA, this.flagB, this.flagC, this.onOpen, this.onClose, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }

    public UserActions(User user, boolean z, boolean z2, boolean z3, Function0 function0, Function0 function02, int i) {
        this.user = user;
        this.flagA = z;
        this.flagB = z2;
        this.flagC = z3;
        this.onOpen = function0;
        this.onClose = function02;
    }
}
