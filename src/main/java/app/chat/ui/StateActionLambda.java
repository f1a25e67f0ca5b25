/*
 * Serves two unrelated roles chosen by constructor. The int constructor builds a composable lambda
 * that draws MediaViewerKt.LoadingIndicator. The no-argument constructor builds a two-argument
 * fold step over coroutine context elements.
 */
package app.chat.ui;

public final class StateActionLambda implements kotlin.jvm.functions.Function2 {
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
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) a;
                int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                MediaViewerKt.LoadingIndicator(updateChangedFlags, composer);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // Here a is the running accumulator and b the element, and only
                // ThreadContextElement instances change the accumulator. An accumulator of 0 is
                // replaced by the element, 2 becomes 3, and a non-Integer accumulator counts as 1
                // and becomes 2. Other elements leave it unchanged.
                kotlin.coroutines.CoroutineContext.Element current = (kotlin.coroutines.CoroutineContext.Element) b;
                Object countState = a;
                if (current instanceof kotlinx.coroutines.ThreadContextElement) {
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
