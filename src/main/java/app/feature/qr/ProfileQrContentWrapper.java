/*
 * Recomposition callback that calls AddByCodeScreen again with the modifier function, enabled
 * flag, click and result callbacks, view model and the two flag words captured at construction,
 * using the composer it is handed.
 */
package app.feature.qr;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


public final class ProfileQrContentWrapper implements Function2 {
    public final kotlin.jvm.functions.Function1 modifier;
    public final boolean enabled;
    public final Function0 onClick;
    public final Function1 onResult;
    public final AddByCodeViewModel content;

    public final int flags;
    public final int changedFlags;

    public ProfileQrContentWrapper(kotlin.jvm.functions.Function1 modifier, boolean enabled, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function1 onResult, AddByCodeViewModel content, int flags, int changedFlags) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onResult = onResult;
        this.content = content;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    public final Object invoke(Object composer, Object skipFlag) {
        androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
        ((Integer) skipFlag).intValue();

        // Only the first stored flag word goes through updateChangedFlags, after its lowest bit is
        // set; the second is passed on unchanged as changedFlags2.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        kotlin.jvm.functions.Function1 modifier = this.modifier;
        AddByCodeViewModel content = this.content;
        int changedFlags2 = this.changedFlags;
        // The captured values go back in the positions they were stored under, so field order must
        // follow the screen's parameter order.
        AddByCodeScreenKt.AddByCodeScreen(modifier, enabled, onClick, onResult, content, c, changedFlags, changedFlags2);

        return Unit.INSTANCE;
    }
}
