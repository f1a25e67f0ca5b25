/*
 * Restart lambda for the forward sheet content that passes the stored message, item list,
 * ownership flag and copy and share callbacks to ForwardSheetKt.ForwardSheetContent.
 */
package app.chat.ui;

import app.solronix.core.model.Message;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.List;
import androidx.compose.runtime.Composer;

public final class MessageOptionsContent implements Function2 {

    public final Message message;

    /**
     * Passed by reference; changes made to this list elsewhere show up in the next redraw.
     */
    public final List items;

    public final boolean isOwn;

    public final Function0 onCopy;

    public final Function0 onShare;

    /**
     * changed is accepted but not stored.
     */
    public MessageOptionsContent(Message message, List items, boolean isOwn, Function0 onCopy, Function0 onShare, int changed) {
        this.message = message;
        this.items = items;
        this.isOwn = isOwn;
        this.onCopy = onCopy;
        this.onShare = onShare;
    }

    @Override
    public final Object invoke(Object composerValue, Object flags) {
        Composer composer = (Composer) composerValue;
        ((Number) flags).intValue();
        // Flags come from the constant 1; the incoming flags are read and ignored.
        ForwardSheetKt.ForwardSheetContent(this.message, this.items, this.isOwn, this.onCopy, this.onShare, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
