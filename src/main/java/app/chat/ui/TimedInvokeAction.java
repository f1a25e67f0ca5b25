/*
 * Draws SelectionDispatcher.Content each time Compose invokes it, passing the stored time value,
 * item list and confirm and dismiss callbacks. The flags handed on come from a fixed constant
 * instead of the caller's flags, which only pass a null check.
 */
package app.chat.ui;

import java.util.List;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class TimedInvokeAction implements kotlin.jvm.functions.Function2 {
    public final long timestamp;
    public final List items;
    public final kotlin.jvm.functions.Function0 onConfirm;
    public final kotlin.jvm.functions.Function0 onDismiss;

    public TimedInvokeAction(long j, List list, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, int i) {
        this.timestamp = j;
        this.items = list;
        this.onConfirm = function0;
        this.onDismiss = function02;
    }

    @Override
    public final Object invoke(Object composerObject, Object flags) {
        Composer composer = (Composer) composerObject;
        ((Integer) flags).getClass();
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        long j = this.timestamp;
        List list = this.items;
        kotlin.jvm.functions.Function0 function0 = this.onConfirm;
        // The argument order is time value, items, confirm, dismiss, then the composer and flags.
        // Both callbacks are Function0, so swapping them would compile and silently swap their
        // actions.
        SelectionDispatcher.Content(j, list, function0, this.onDismiss, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
