/*
 * Captures the inputs of one message bubble and draws it through
 * MessageContentKt.showMessageBubble whenever Compose invokes it. The message, reply target,
 * sender name, display flags, link preview, viewer id, highlight query and group flag are fixed at
 * construction, together with the bubble's callbacks. Every redraw from this holder therefore
 * shows the same data. A change needs a new instance.
 */
package app.chat.ui;

import app.solronix.core.model.Message;
import providers.LinkPreview;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class MessageScreenContent implements kotlin.jvm.functions.Function2 {
    public final Message message;
    public final boolean isMine;
    public final String senderName;
    /**
     * Second Message value, passed just after the sender name; the types alone do not stop it
     * being swapped with message.
     */
    public final Message replyTo;
    public final boolean isSelected;
    public final boolean showAvatar;
    public final kotlin.jvm.functions.Function1 onReply;
    public final kotlin.jvm.functions.Function0 onLongClick;
    public final kotlin.jvm.functions.Function1 onReact;
    public final kotlin.jvm.functions.Function1 onOpenMedia;
    /**
     * One of the two two-argument callbacks; showMessageBubble takes it right after the open-media
     * callback.
     */
    public final kotlin.jvm.functions.Function2 onReactionToggle;
    public final kotlin.jvm.functions.Function1 onOpenLink;
    /**
     * The other two-argument callback, placed between the open-link and open-profile callbacks in
     * the call.
     */
    public final kotlin.jvm.functions.Function2 onPollVote;
    public final kotlin.jvm.functions.Function1 onOpenProfile;
    public final kotlin.jvm.functions.Function1 onRetry;
    public final LinkPreview linkPreview;
    public final kotlin.jvm.functions.Function1 onPreviewClick;
    public final String currentUserId;
    public final String highlightQuery;
    public final boolean isGroup;
    /**
     * Modifier.Companion is the empty modifier, so the bubble gets no extra layout modifiers from
     * this holder.
     */
    public final Modifier.Companion modifier;

    /**
     * Parameter order matches showMessageBubble's, so invoke can forward every field in sequence.
     */
    public MessageScreenContent(Message message, boolean z, String str, Message message2, boolean z2, boolean z3, kotlin.jvm.functions.Function1 function1, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function1 function12, kotlin.jvm.functions.Function1 function13, kotlin.jvm.functions.Function2 function2, kotlin.jvm.functions.Function1 function14, kotlin.jvm.functions.Function2 function22, kotlin.jvm.functions.Function1 function15, kotlin.jvm.functions.Function1 function16, LinkPreview linkPreview, kotlin.jvm.functions.Function1 function17, String str2, String str3, boolean z4, androidx.compose.ui.Modifier.Companion modifierCompanion, int i) {
        this.message = message;
        this.isMine = z;
        this.senderName = str;
        this.replyTo = message2;
        this.isSelected = z2;
        this.showAvatar = z3;
        this.onReply = function1;
        this.onLongClick = function0;
        this.onReact = function12;
        this.onOpenMedia = function13;
        this.onReactionToggle = function2;
        this.onOpenLink = function14;
        this.onPollVote = function22;
        this.onOpenProfile = function15;
        this.onRetry = function16;
        this.linkPreview = linkPreview;
        this.onPreviewClick = function17;
        this.currentUserId = str2;
        this.highlightQuery = str3;
        this.isGroup = z4;
        this.modifier = modifierCompanion;
    }

    @Override
    public final Object invoke(Object composerObject, Object flags) {
        Composer composer = (Composer) composerObject;
        ((Integer) flags).getClass();
        // The incoming flags only pass a null check through getClass; the flags passed on come
        // from a fixed constant.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        Message message = this.message;
        String str = this.highlightQuery;
        boolean z = this.isGroup;
        Modifier.Companion modifierCompanion = this.modifier;
        // The three trailing zeros fill the extra int parameters that showMessageBubble takes
        // after the composer. The many Function1 callbacks share a type, so their order must match
        // its parameter list exactly.
        MessageContentKt.showMessageBubble(message, this.isMine, this.senderName, this.replyTo, this.isSelected, this.showAvatar, this.onReply, this.onLongClick, this.onReact, this.onOpenMedia, this.onReactionToggle, this.onOpenLink, this.onPollVote, this.onOpenProfile, this.onRetry, this.linkPreview, this.onPreviewClick, this.currentUserId, str, z, modifierCompanion, composer, updatedFlags, 0, 0);
        return Unit.INSTANCE;
    }
}
