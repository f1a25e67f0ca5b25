/*
 * Captures the arguments of an ImagePickerKt.ImagePicker call (title, subtitle, leading callback,
 * modifier, size and enabled flag) and repeats that call with the supplied Composer each time it
 * is invoked.
 */
package app.solronix.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AvatarContent implements Function2 {
    public final String title;
    public final String subtitle;
    public final Function1 leading;
    public final Modifier modifier;
    public final float size;
    public final boolean enabled;
    public final int changedFlags;
    public final int defaultFlags;

    public AvatarContent(String title, String subtitle, Function1 leading, Modifier modifier,
                         float size, boolean enabled, int changedFlags, int defaultFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.leading = leading;
        this.modifier = modifier;
        this.size = size;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object comp, Object changed) {
        Composer composer = (Composer) comp;
        ((Integer) changed).getClass();
        // Bit 0 is forced on before updateChangedFlags, so a stored mask of 0 becomes 1. The
        // second invoke argument must be a non-null Integer, but its value is ignored.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        boolean drawBlur = enabled;
        int flagsDefaults = defaultFlags;
        ImagePickerKt.ImagePicker(title, subtitle, leading, modifier, size, drawBlur, composer,
                flags, flagsDefaults);
        return Unit.INSTANCE;
    }
}
