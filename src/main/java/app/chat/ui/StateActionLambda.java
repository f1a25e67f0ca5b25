package app.chat.ui;

/**
 * classId picks the branch: the int constructor selects case 0 and the no-arg constructor selects
 * the default branch.
 */
public final class StateActionLambda implements h9.p_2 {
    public final int classId;

    public StateActionLambda(int unused) {
        classId = 0;
    }

    public StateActionLambda() {
        classId = 1;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        switch (classId) {
            case 0: {
                E0.k_2 composer = (E0.k_2) a;
                int updateChangedFlags = A0.a2_2.o(1);
                MediaViewerKt.LoadingIndicator(updateChangedFlags, composer);
                return T8.E_2.a;
            }
            default: {
                X8.h_2.a_2 current = (X8.h_2.a_2) b;
                Object countState = a;
                // Only t9.L0_2 elements change the accumulator. A non-Integer counts as 1, so null
                // becomes 2 and 3 becomes 4. A stored 0 is replaced by the element itself.
                if (current instanceof t9.L0_2) {
                    Integer value = countState instanceof Integer ? (Integer) countState : null;
                    int currentCount = value != null ? value.intValue() : 1;
                    if (currentCount == 0) {
                        countState = current;
                    } else {
                        countState = currentCount + 1;
                    }
                }
                return countState;
            }
        }
    }
}
