/*
 * Re-invokes DurationLabel with the long duration and the modifier captured at construction. It
 * uses the composer it is given and a fixed value passed through updateChangedFlags.
 */
package app.chat.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LongCallbackContent implements Function2 {
    public final long duration;
    public final androidx.compose.ui.Modifier.Companion modifier;

    public LongCallbackContent(long j, androidx.compose.ui.Modifier.Companion modifierCompanion, int i) {
        this.duration = j;
        this.modifier = modifierCompanion;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The Integer passed as the second argument must be non-null, or the cast and getClass()
        // throw.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        androidx.compose.ui.Modifier.Companion modifierCompanion = this.modifier;
        FormatLabelKt.DurationLabel(this.duration, modifierCompanion, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
