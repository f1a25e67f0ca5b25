package app.chat.ui;

import app.solronix.ui2.ChatInteractor;

public final class ActionDispatchLambda implements h9.a_2 {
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
                E0.n0_2 callStateSource = (E0.n0_2) this.ActionDispatchLambda$source;
                // Decrements with a floor of 3: 5 becomes 4, while 3 stays 3 because 2 is below
                // the floor.
                int i = callStateSource.i() - 1;
                callStateSource.h(i < 3 ? 3 : i);
                return T8.E_2.a;
            }
            case 1:
                ((ChatInteractor) this.ActionDispatchLambda$source).refresh();
                return T8.E_2.a;
            // Any classId other than 0 or 1 passes this fixed string to the captured callback.
            default:
                ((h9.l_2) this.ActionDispatchLambda$source).invoke("daily/china-direct");
                return T8.E_2.a;
        }
    }
}
