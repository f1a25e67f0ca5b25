/*
 * Writes an int into a nullable Integer state. Kind 0 sets it outright and any other kind toggles
 * it. The constructor takes the value first and the kind second.
 */
package app.chat.ui;

import app.settings.Faq;
import app.settings.FaqList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ValueToggleAction implements Function0 {
    public final int kind;
    public final int value;
    public final androidx.compose.runtime.MutableState state;

    public ValueToggleAction(int i, int i2, androidx.compose.runtime.MutableState mutableState) {
        this.kind = i2;
        this.value = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Integer num;
        int i = this.value;
        androidx.compose.runtime.MutableState mutableState = this.state;
        switch (this.kind) {
            case 0:
                List<EmojiCategory> list = SelectionDispatcher.EMOJI_CATEGORIES;
                mutableState.setValue(Integer.valueOf(i));
                return Unit.INSTANCE;
            default:
                List<Faq> list2 = FaqList.items;
                // The state must hold an Integer or null, or this cast fails.
                Integer num2 = (Integer) mutableState.getValue();
                // If the state already holds this value it becomes null, otherwise it becomes the
                // value. With value 3, state 3 gives null, state null gives 3 and state 5 gives 3.
                if (num2 == null || num2.intValue() != i) {
                    num = Integer.valueOf(i);
                } else {
                    num = null;
                }
                mutableState.setValue(num);
                return Unit.INSTANCE;
        }
    }
}
