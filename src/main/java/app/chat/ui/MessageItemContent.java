package app.chat.ui;

import providers.LinkPreview;
import app.solronix.core.model.Message;

/**
 * Composable lambda that passes every captured field, unchanged and in order, to
 * MessageContentKt.MessageContent with the composer it receives.
 */
public final class MessageItemContent implements kotlin.jvm.functions.Function2 {
    public final Message message;
    public final long contentColor;
    public final boolean isOutgoing;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final kotlin.jvm.functions.Function0 onClick;
    public final String text;
    public final kotlin.jvm.functions.Function2 onAction;
    public final kotlin.jvm.functions.Function1 onOpen;
    public final kotlin.jvm.functions.Function1 onLinkClick;
    public final LinkPreview linkPreview;
    public final kotlin.jvm.functions.Function1 onLongClick;

    public MessageItemContent(Message message, long contentColor, boolean isOutgoing, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function0 onClick, String text, kotlin.jvm.functions.Function2 onAction, kotlin.jvm.functions.Function1 onOpen, kotlin.jvm.functions.Function1 onLinkClick, LinkPreview linkPreview, kotlin.jvm.functions.Function1 onLongClick, int changed) {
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
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Integer) changedFlags).getClass();
        // The argument order must match MessageContent's parameter list. contentColor and
        // isOutgoing sit between message and onSelect.
        MessageContentKt.MessageContent(this.message, this.contentColor, this.isOutgoing, this.onSelect, this.onClick, this.text, this.onAction, this.onOpen, this.onLinkClick, this.linkPreview, this.onLongClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return kotlin.Unit.INSTANCE;
    }
}
