/*
 * Wraps one of three no-argument UI actions, chosen by classId, around a single captured object
 * whose type depends on that id; invoke casts the object to match and returns Unit.
 */
package app.chat.ui;

import app.solronix.ui2.ChatInteractor;

public final class ActionDispatchLambda implements kotlin.jvm.functions.Function0 {
    public final int classId;
    public final Object ActionDispatchLambda$source;

    public ActionDispatchLambda(Object obj, int i) {
        this.classId = i;
        this.ActionDispatchLambda$source = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0: {
                androidx.compose.runtime.MutableIntState callStateSource = (androidx.compose.runtime.MutableIntState) this.ActionDispatchLambda$source;
                // Decrements the int state with a floor of 3: 5 becomes 4, while 3 or 0 both end
                // at 3.
                int i = callStateSource.getIntValue() - 1;
                callStateSource.setIntValue(i < 3 ? 3 : i);
                return kotlin.Unit.INSTANCE;
            }
            case 1:
                ((ChatInteractor) this.ActionDispatchLambda$source).refresh();
                return kotlin.Unit.INSTANCE;
            default:
                ((kotlin.jvm.functions.Function1) this.ActionDispatchLambda$source).invoke("daily/china-direct");
                return kotlin.Unit.INSTANCE;
        }
    }
}
