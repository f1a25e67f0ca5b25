/*
 * Keeps the arguments of an AvatarKt.drawAvatar call that includes a UserStatus and replays it
 * with the supplied Composer. It passes the title, subtitle, modifier, elevation, status and
 * enabled flag in that order with the stored masks.
 */
package app.solronix.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import app.solronix.core.model.UserStatus;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class UserStatusBlock implements Function2 {
    public final String title;
    public final String subtitle;
    public final Modifier modifier;
    public final float elevation;
    public final UserStatus status;
    public final boolean enabled;
    public final int changedFlags;
    /**
     * Passed unchanged as the last argument, while changedFlags is adjusted before use.
     */
    public final int defaultFlags;

    public UserStatusBlock(String title, String subtitle, Modifier modifier, float elevation,
                           UserStatus status, boolean enabled, int changedFlags, int defaultFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.elevation = elevation;
        this.status = status;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object comp, Object changed) {
        Composer composer = (Composer) comp;
        ((Integer) changed).getClass();
        // Restarts the captured call with its original flags, marked as forced.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        boolean drawBlur = enabled;
        int flagsDefaults = defaultFlags;
        // The enabled flag reaches drawAvatar through the drawBlur local. A null or non-Integer
        // changed argument throws earlier, at the cast.
        AvatarKt.drawAvatar(title, subtitle, modifier, elevation, status, drawBlur, composer,
                flags, flagsDefaults);
        return Unit.INSTANCE;
    }
}
