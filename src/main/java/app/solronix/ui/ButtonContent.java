/*
 * Re-invokes ButtonKt.Button with a stored title, click callback, modifier and enabled flag
 * whenever it is called with a Composer, passing its saved change and default masks along.
 */
package app.solronix.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonContent implements Function2 {
    public final String title;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final int changedFlags;
    public final int defaultFlags;

    public ButtonContent(String title, Function0 onClick, Modifier modifier, boolean enabled,
                         int changedFlags, int defaultFlags) {
        this.title = title;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object comp, Object changed) {
        Composer composer = (Composer) comp;
        ((Integer) changed).getClass();
        // Sets bit 0 of the saved mask, so 4 turns into 5, and hands the result to
        // updateChangedFlags. A null or non-Integer second argument makes the cast or the getClass
        // call throw.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        boolean drawBlur = enabled;
        int flagsDefaults = defaultFlags;
        ButtonKt.Button(title, onClick, modifier, drawBlur, composer, flags, flagsDefaults);
        return Unit.INSTANCE;
    }
}
