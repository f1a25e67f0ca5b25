/*
 * Replays FfiConverterBase.SectionTitle with a stored int and modifier each time it is called with
 * a Composer.
 */
package app.solronix.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class SectionHeaderContent implements Function2 {
    public final int state;
    public final Modifier modifier;

    public SectionHeaderContent(int state, int unused, Modifier modifier) {
        this.state = state;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object comp, Object changed) {
        Composer composer = (Composer) comp;
        ((Integer) changed).getClass();
        // Only bit 0 is passed to updateChangedFlags, so no caller mask carries into the call. The
        // changed argument must be a non-null Integer.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        FfiConverterBase.SectionTitle(state, flags, composer, modifier);
        return Unit.INSTANCE;
    }
}
