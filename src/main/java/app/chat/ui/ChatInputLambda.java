package app.chat.ui;

import runtime2.UnitValue;

/**
 * Re-runs ChatInput with the thirteen callbacks captured at construction. The trailing int
 * constructor argument is not stored.
 */
public final class ChatInputLambda implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 $attachAction;
    public final kotlin.jvm.functions.Function0 $cameraAction;
    public final kotlin.jvm.functions.Function0 $contactAction;
    public final kotlin.jvm.functions.Function0 $emojiAction;
    public final kotlin.jvm.functions.Function0 $galleryAction;
    public final kotlin.jvm.functions.Function0 $locationAction;
    public final kotlin.jvm.functions.Function0 $micAction;
    public final kotlin.jvm.functions.Function0 $pollAction;
    public final kotlin.jvm.functions.Function0 $sendAction;
    public final kotlin.jvm.functions.Function0 $voiceAction;
    public final kotlin.jvm.functions.Function0 onCancel;
    public final kotlin.jvm.functions.Function0 onSend;
    public final kotlin.jvm.functions.Function0 stickerAction;

    public ChatInputLambda(kotlin.jvm.functions.Function0 sendAction, kotlin.jvm.functions.Function0 attachAction, kotlin.jvm.functions.Function0 emojiAction, kotlin.jvm.functions.Function0 micAction, kotlin.jvm.functions.Function0 cameraAction, kotlin.jvm.functions.Function0 galleryAction, kotlin.jvm.functions.Function0 contactAction, kotlin.jvm.functions.Function0 locationAction, kotlin.jvm.functions.Function0 voiceAction, kotlin.jvm.functions.Function0 pollAction, kotlin.jvm.functions.Function0 stickerAction, kotlin.jvm.functions.Function0 onSend, kotlin.jvm.functions.Function0 onCancel, int flags) {
        this.$sendAction = sendAction;
        this.$attachAction = attachAction;
        this.$emojiAction = emojiAction;
        this.$micAction = micAction;
        this.$cameraAction = cameraAction;
        this.$galleryAction = galleryAction;
        this.$contactAction = contactAction;
        this.$locationAction = locationAction;
        this.$voiceAction = voiceAction;
        this.$pollAction = pollAction;
        this.stickerAction = stickerAction;
        this.onSend = onSend;
        this.onCancel = onCancel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        Integer num = (Integer) obj2;
        // Unboxing only ensures the second argument is a non-null Integer. Its value is not used.
        num.intValue();
        // A fixed 1 is passed through updateChangedFlags in place of the incoming value.
        int changed$iv = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        // The callbacks are passed in the constructor's order, not in the order the fields are
        // declared.
        ChatInputKt.ChatInput(this.$sendAction, this.$attachAction, this.$emojiAction, this.$micAction, this.$cameraAction, this.$galleryAction, this.$contactAction, this.$locationAction, this.$voiceAction, this.$pollAction, this.stickerAction, this.onSend, this.onCancel, composer, changed$iv);
        return UnitValue.INSTANCE;
    }
}
