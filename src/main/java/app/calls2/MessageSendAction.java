/*
 * Runs one of two actions over four untyped fields whose roles depend on kind. Kind 0 checks
 * permissions and either starts a call or asks for the missing ones. Every other kind loads a
 * message's text into an editor state, clears the reply target and raises a flag.
 */
package app.calls2;

import android.content.Context;
import app.chat.presentation.ChatComposablesKt;
import app.chat.presentation.ChatViewModel;
import app.solronix.core.model.Message;
import config.SharedConfig;
import runtime2.UnitValue;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class MessageSendAction implements Function0 {
    public final int $kind;
    public final Object $owner;
    public final Object $payload;
    public final Object $handler;
    public final Object $launcher;

    public MessageSendAction(Object owner, Object payload, Object handler, Object launcher, int kind) {
        this.$kind = kind;
        this.$owner = owner;
        this.$payload = payload;
        this.$handler = handler;
        this.$launcher = launcher;
    }

    @Override
    public final Object invoke() {
        Object launcher = this.$launcher;
        Object payload = this.$payload;
        Object handler = this.$handler;
        Object owner = this.$owner;
        switch (this.$kind) {
            case 0: {
                // For kind 0 the owner is a Context, the payload is the requested permission
                // array, the handler is the call view model and the launcher requests permissions.
                String[] missingPermissions = ActiveCallScreenKt.missingPermissions((Context) owner, (String[]) payload);
                // An empty result starts the call straight away. Otherwise only the returned
                // entries are handed to the launcher, and the call does not start in this invoke.
                if (missingPermissions.length == 0) {
                    ((CallViewModel) handler).startCall();
                } else {
                    ((androidx.activity.compose.ManagedActivityResultLauncher) launcher).launch(missingPermissions);
                }
                return UnitValue.INSTANCE;
            }
            // For this kind the owner is a Message, the payload is the chat view model, and the
            // handler and launcher are a text state and a flag state.
            default: {
                String text = ((Message) owner).text;
                // A message with no text puts an empty string into the editor instead of null.
                String value = text == null ? "" : text;
                // reading the field makes sure its class is initialized
                SharedConfig config = ChatComposablesKt.CONFIG;
                ((MutableState) handler).setValue(value);
                ((ChatViewModel) payload).getReplyTo().setValue(null);
                ((MutableState) launcher).setValue(Boolean.TRUE);
                return UnitValue.INSTANCE;
            }
        }
    }
}
