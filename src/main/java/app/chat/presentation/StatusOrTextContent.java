/*
 * Provides a composable wrapper with two bodies. Kind 0 draws InfoRow from two strings, and any
 * other kind draws StatusLabel from a MessageStatus and a click callback. Both bodies merge 1 into
 * the stored flags before updateChangedFlags.
 */
package app.chat.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.chat.ui.MessageContentKt;
import app.solronix.core.model.MessageStatus;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StatusOrTextContent implements Function2 {
    // selects which of the bundled contents is shown
    public final int kind;
    /**
     * Two Strings for kind 0. A MessageStatus and a Function0 otherwise.
     */
    public final Object first, second;
    public final int flags;
    
    /**
     * The parameter order is first, flags, kind, second, which is not the order of the fields.
     */
    public StatusOrTextContent(Object first, int flags, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.flags = flags;
        this.second = second;
    }
    
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
            Composer composer = (Composer)composerArg;
            Integer $force = (Integer)changedArg;
            // getClass only forces a NullPointerException if the argument is null; the Integer's
            // value is not used.
            $force.getClass();
            int i = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
            ChatComposablesKt.InfoRow((String)first, (String)second,
                    (Composer)composer, i);
            return Unit.INSTANCE;
            default:
            ((Integer) changedArg).intValue();
            composer = (Composer)composerArg;
            int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
            MessageContentKt.StatusLabel((MessageStatus)first,
                    (Function0)second,
                    (Composer)composer,
                    changedFlags);
            return Unit.INSTANCE;
        }
    }
}
