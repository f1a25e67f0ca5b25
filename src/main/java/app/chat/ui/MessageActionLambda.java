/*
 * Runs one of two click actions, chosen by the constructor that built it. classId 0 stores the
 * index into an int state and clears a second state to null. classId 1 calls a two-argument
 * callback with a message and the index boxed as an Integer.
 */
package app.chat.ui;

import app.solronix.core.model.Message;

public final class MessageActionLambda implements kotlin.jvm.functions.Function0 {
    public final int classId;
    public final int index;
    public final Object MessageActionLambda$element;
    public final Object payload;

    /**
     * Here the two Object fields hold an int state and a state, but the other constructor fills
     * them with a callback and a Message. The casts in invoke therefore depend on classId matching
     * the constructor that was used.
     */
    public MessageActionLambda(int i, androidx.compose.runtime.MutableIntState callStateSource, androidx.compose.runtime.MutableState mutableState) {
        this.classId = 0;
        this.index = i;
        this.MessageActionLambda$element = callStateSource;
        this.payload = mutableState;
    }

    public MessageActionLambda(kotlin.jvm.functions.Function2 function2, Message message, int i) {
        this.classId = 1;
        this.MessageActionLambda$element = function2;
        this.payload = message;
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                ((androidx.compose.runtime.MutableIntState) this.MessageActionLambda$element).setIntValue(this.index);
                ((androidx.compose.runtime.MutableState) this.payload).setValue(null);
                return kotlin.Unit.INSTANCE;
            default:
                Integer num = this.index;
                ((kotlin.jvm.functions.Function2) this.MessageActionLambda$element).invoke((Message) this.payload, num);
                return kotlin.Unit.INSTANCE;
        }
    }
}
