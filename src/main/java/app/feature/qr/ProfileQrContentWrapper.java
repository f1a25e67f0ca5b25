package app.feature.qr;

import A0.a2_2;
import E0.k_2;
import T8.Unit;
import U8.e_2;
import h9.Function0;
import h9.Function1;
import h9.Function2;

/**
 * Calls AddByCodeScreen again with the stored arguments.
 */
public final class ProfileQrContentWrapper implements Function2 {
    public final e_2 modifier;
    public final boolean enabled;
    public final Function0 onClick;
    public final Function1 onResult;
    public final AddByCodeViewModel content;

    public final int flags;
    public final int changedFlags;

    public ProfileQrContentWrapper(e_2 modifier, boolean enabled, Function0 onClick, Function1 onResult, AddByCodeViewModel content, int flags, int changedFlags) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onResult = onResult;
        this.content = content;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    public final Object invoke(Object composer, Object skipFlag) {
        k_2 c = (k_2) composer;
        ((Integer) skipFlag).intValue();

        // The low bit of flags is always set before a2_2.o; changedFlags is passed as given.
        int changedFlags = a2_2.o(flags | 1);
        e_2 modifier = this.modifier;
        AddByCodeViewModel content = this.content;
        int changedFlags2 = this.changedFlags;
        AddByCodeScreenKt.AddByCodeScreen(modifier, enabled, onClick, onResult, content, c, changedFlags, changedFlags2);

        return Unit.INSTANCE;
    }
}
