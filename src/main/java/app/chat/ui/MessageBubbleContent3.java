/*
 * Restart lambda for the media viewer. On each call it hands the stored message and its six
 * callbacks to MediaViewerKt.MediaViewer, together with two int masks. changedBits is OR-ed with 1
 * before being normalized, while defaultBits is passed unchanged as the last argument.
 */
package app.chat.ui;

import app.solronix.core.model.Message;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class MessageBubbleContent3 implements Function2 {

    public final Message message;

    public final Function0 onDismiss;

    public final Function1 onPrevious;

    public final Function1 onNext;

    public final Function1 onSave;

    public final Function0 onDelete;

    public final Function0 onOpenInfo;

    /**
     * Bits of the original call; for example, 8 becomes 9 once bit 0 is added in invoke.
     */
    public final int changedBits;

    /**
     * Forwarded untouched; only the callee reads its bits.
     */
    public final int defaultBits;

    public MessageBubbleContent3(Message message, Function0 onDismiss, Function1 onPrevious, Function1 onNext, Function1 onSave, Function0 onDelete, Function0 onOpenInfo, int changedBits, int defaultBits) {
        this.message = message;
        this.onDismiss = onDismiss;
        this.onPrevious = onPrevious;
        this.onNext = onNext;
        this.onSave = onSave;
        this.onDelete = onDelete;
        this.onOpenInfo = onOpenInfo;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composerValue, Object flags) {
        Composer composer = (Composer) composerValue;
        ((Number) flags).intValue();
        // The trailing defaultBits follows the normalized flags, matching the order MediaViewer
        // takes them.
        MediaViewerKt.MediaViewer(this.message, this.onDismiss, this.onPrevious, this.onNext, this.onSave, this.onDelete, this.onOpenInfo, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.defaultBits);
        return Unit.INSTANCE;
    }
}
