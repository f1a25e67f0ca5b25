/*
 * Repeats an AvatarKt.drawStatusBadge call with a stored status, modifier and change mask each
 * time it is invoked with a Composer.
 */
package app.solronix.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import app.solronix.core.model.UserStatus;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class UserStatusBadge implements Function2 {
    public final UserStatus status;
    public final Modifier modifier;
    public final int changedFlags;

    public UserStatusBadge(UserStatus status, Modifier modifier, int changedFlags) {
        this.status = status;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object comp, Object changed) {
        Composer composer = (Composer) comp;
        ((Integer) changed).getClass();
        // Bit 0 is set on the stored mask before updateChangedFlags, so 0 becomes 1. The changed
        // argument is only checked to be an Integer.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        AvatarKt.drawStatusBadge(status, modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
