/*
 * Restart lambda for one message row. It stores every argument of MessageContentKt.MessageContent:
 * the message and timestamp, the reply, long-press, react, open-media and open-link callbacks, the
 * highlight text, a nested content lambda and the link preview. On each call it passes them back
 * unchanged.
 */
package app.chat.ui;

import app.solronix.core.model.Message;
import providers.LinkPreview;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class MessageDetailContent implements Function2 {

    public final Message message;

    public final long timestamp;

    public final boolean isOwn;

    public final Function1 onReply;

    public final Function0 onLongPress;

    public final String highlight;

    /**
     * A nested composable lambda of the same Function2 shape, passed on without being called here.
     */
    public final Function2 content;

    public final Function1 onReact;

    public final Function1 onOpenMedia;

    public final LinkPreview linkPreview;

    public final Function1 onOpenLink;

    /**
     * changed is accepted but not stored.
     */
    public MessageDetailContent(Message message, long timestamp, boolean isOwn, Function1 onReply, Function0 onLongPress, String highlight, Function2 content, Function1 onReact, Function1 onOpenMedia, LinkPreview linkPreview, Function1 onOpenLink, int changed) {
        this.message = message;
        this.timestamp = timestamp;
        this.isOwn = isOwn;
        this.onReply = onReply;
        this.onLongPress = onLongPress;
        this.highlight = highlight;
        this.content = content;
        this.onReact = onReact;
        this.onOpenMedia = onOpenMedia;
        this.linkPreview = linkPreview;
        this.onOpenLink = onOpenLink;
    }

    @Override
    public final Object invoke(Object composerValue, Object flags) {
        Composer composer = (Composer) composerValue;
        ((Number) flags).intValue();
        // Flags come from the constant 1, and the last int is always 0, unlike
        // MessageBubbleContent3, which forwards a stored value.
        MessageContentKt.MessageContent(this.message, this.timestamp, this.isOwn, this.onReply, this.onLongPress, this.highlight, this.content, this.onReact, this.onOpenMedia, this.linkPreview, this.onOpenLink, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
