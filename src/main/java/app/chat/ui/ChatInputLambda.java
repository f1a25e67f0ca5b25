/*
 * Re-invokes the ChatInput composable with thirteen captured actions, each stored on construction
 * and passed back in the same order on every call. The composer and an incoming integer arrive
 * untyped; only the composer is forwarded, and the changed mask is rebuilt from 1 through
 * updateChangedFlags. The object holds no state besides the actions, so each invocation renders
 * from the same callbacks.
 */
package app.chat.ui;

import runtime2.UnitValue;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChatInputLambda implements Function2 {
    public final Function0 $attachAction;
    public final Function0 $cameraAction;
    public final Function0 $contactAction;
    public final Function0 $emojiAction;
    public final Function0 $galleryAction;
    public final Function0 $locationAction;
    public final Function0 $micAction;
    public final Function0 $pollAction;
    public final Function0 $sendAction;
    public final Function0 $voiceAction;
    public final Function0 onCancel;
    public final Function0 onSend;
    public final Function0 stickerAction;

    public ChatInputLambda(Function0 sendAction, Function0 attachAction, Function0 emojiAction, Function0 micAction, Function0 cameraAction, Function0 galleryAction, Function0 contactAction, Function0 locationAction, Function0 voiceAction, Function0 pollAction, Function0 stickerAction, Function0 onSend, Function0 onCancel, int flags) {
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
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        // Unboxing throws on a null second argument; the number is otherwise discarded.
        num.intValue();
        int changed$iv = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        // Argument order must match ChatInput's parameter list exactly, since all thirteen share
        // the Function0 type and a swap would still compile yet wire a button to the wrong action.
        ChatInputKt.ChatInput(this.$sendAction, this.$attachAction, this.$emojiAction, this.$micAction, this.$cameraAction, this.$galleryAction, this.$contactAction, this.$locationAction, this.$voiceAction, this.$pollAction, this.stickerAction, this.onSend, this.onCancel, composer, changed$iv);
        return UnitValue.INSTANCE;
    }
}
