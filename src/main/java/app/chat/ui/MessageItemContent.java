/*
 * Calls MessageContent with all eleven captured values: the message, the color, the outgoing flag,
 * the callbacks, the text and the link preview. It passes a fixed flag value of 1 and a trailing
 * 0.
 */
package app.chat.ui;

import providers.LinkPreview;
import app.solronix.core.model.Message;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MessageItemContent implements Function2 {
    public final Message message;
    public final long contentColor;
    public final boolean isOutgoing;
    public final Function1 onSelect;
    public final Function0 onClick;
    public final String text;
    public final Function2 onAction;
    public final Function1 onOpen;
    public final Function1 onLinkClick;
    public final LinkPreview linkPreview;
    public final Function1 onLongClick;

    /**
     * The changed parameter is accepted but not stored; invoke always passes 1 to
     * updateChangedFlags.
     */
    public MessageItemContent(Message message, long contentColor, boolean isOutgoing, Function1 onSelect, Function0 onClick, String text, Function2 onAction, Function1 onOpen, Function1 onLinkClick, LinkPreview linkPreview, Function1 onLongClick, int changed) {
        this.message = message;
        this.contentColor = contentColor;
        this.isOutgoing = isOutgoing;
        this.onSelect = onSelect;
        this.onClick = onClick;
        this.text = text;
        this.onAction = onAction;
        this.onOpen = onOpen;
        this.onLinkClick = onLinkClick;
        this.linkPreview = linkPreview;
        this.onLongClick = onLongClick;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedFlags).getClass();
        MessageContentKt.MessageContent(this.message, this.contentColor, this.isOutgoing, this.onSelect, this.onClick, this.text, this.onAction, this.onOpen, this.onLinkClick, this.linkPreview, this.onLongClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
