package app.chat.ui;

import app.solronix.core.model.Message;

/**
 * Two actions share this class. The constructor used fixes classId, and with it the field types
 * the casts in invoke expect.
 */
public final class MessageActionLambda implements h9.a_2 {
    public final int classId;
    public final int index;
    public final Object MessageActionLambda$element;
    public final Object payload;

    public MessageActionLambda(int i, E0.n0_2 callStateSource, E0.q0_2 mutableState) {
        this.classId = 0;
        this.index = i;
        this.MessageActionLambda$element = callStateSource;
        this.payload = mutableState;
    }

    public MessageActionLambda(h9.p_2 function2, Message message, int i) {
        this.classId = 1;
        this.MessageActionLambda$element = function2;
        this.payload = message;
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            // Stores the index into the state source, then clears the paired state to null.
            case 0:
                ((E0.n0_2) this.MessageActionLambda$element).h(this.index);
                ((E0.q0_2) this.payload).setValue(null);
                return T8.E_2.a;
            default:
                // The index is boxed so that the two-argument callback receives it as an Integer
                // next to the message.
                Integer num = this.index;
                ((h9.p_2) this.MessageActionLambda$element).invoke((Message) this.payload, num);
                return T8.E_2.a;
        }
    }
}
