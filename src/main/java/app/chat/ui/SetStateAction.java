/*
 * Writes the stored value into the stored state when invoked. Kind only selects the cast: Message
 * for 0, Conversation for 1, and ExternalWallet for every other value.
 */
package app.chat.ui;

import app.solronix.core.model.Conversation;
import app.solronix.core.model.ExternalWallet;
import app.solronix.core.model.Message;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class SetStateAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object value;
    public final MutableState state;

    public SetStateAction(Object obj, MutableState mutableState, int i) {
        this.kind = i;
        // Must match the type the kind expects, or the cast in invoke throws ClassCastException. A
        // null value passes every cast and is written as null.
        this.value = obj;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.setValue((Message) this.value);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue((Conversation) this.value);
                return Unit.INSTANCE;
            default:
                this.state.setValue((ExternalWallet) this.value);
                return Unit.INSTANCE;
        }
    }
}
