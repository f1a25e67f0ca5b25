package app.chat.ui;

import runtime2.UnitValue;

public final class StateTextLambda implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.runtime.MutableState<String> $textState;

    public StateTextLambda(androidx.compose.runtime.MutableState<String> mutableState) {
        this.$textState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int defaultsInvalid$iv = ((Number) obj2).intValue();
        // Skipped only when the low two bits equal 2 and the composer can skip.
        if ((defaultsInvalid$iv & 3) != 2 || !composer.getSkipping()) {
            // The state is read on every run, so each recomposition shows its current text.
            app.ui.material.TextKt.Text(this.$textState.getValue(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
