/*
 * Calls FfiConverterBase.SectionTitle again with its saved int and modifier whenever invoked with
 * a Composer, just as SectionHeaderContent does.
 */
package app.solronix.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class SectionTitleContent implements Function2 {
    public final int state;
    public final Modifier modifier;

    public SectionTitleContent(int state, int unused, Modifier modifier) {
        this.state = state;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object comp, Object changed) {
        Composer composer = (Composer) comp;
        ((Integer) changed).getClass();
        // A constant 1 goes to updateChangedFlags whatever the input. A null or non-Integer second
        // argument throws before the call.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        FfiConverterBase.SectionTitle(state, flags, composer, modifier);
        return Unit.INSTANCE;
    }
}
