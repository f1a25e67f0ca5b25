/*
 * Holds the arguments of one ButtonKt.ActionRow call and replays that call with the same label,
 * click handler, modifier, icon and enabled flag each time it is invoked with a Composer. The
 * saved change and default masks are kept beside the values and fed back on every replay.
 */
package app.solronix.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionRowContent implements Function2 {
    public final String label;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final ImageVector icon;
    public final int changedFlags;
    public final int defaultFlags;

    public ActionRowContent(int changedFlags, int defaultFlags, Modifier modifier,
                            ImageVector icon, Function0 onClick, String label, boolean enabled) {
        this.label = label;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.icon = icon;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object comp, Object changed) {
        Composer composer = (Composer) comp;
        ((Integer) changed).getClass();
        // Sets bit 0 of the stored mask before the update, so a stored 6 becomes 7 while 7 stays
        // 7. The changed argument is only cast and never read.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        String fontSize = label;
        ImageVector drawBanner = icon;
        int flagsDefaults = defaultFlags;
        Function0 onClick = this.onClick;
        // ActionRow takes the masks first and the label last, which is a different order from the
        // constructor's.
        ButtonKt.ActionRow(flags, flagsDefaults, composer, modifier, drawBanner, onClick, fontSize, enabled);
        return Unit.INSTANCE;
    }
}
