/*
 * Displays the current string held in a MutableState as Text, or skips to the group end when the
 * low mask bits equal 2 and the composer is skipping.
 */
package app.chat.ui;

import runtime2.UnitValue;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;

public final class StateTextLambda implements Function2 {
    public final MutableState<String> $textState;

    public StateTextLambda(MutableState<String> mutableState) {
        this.$textState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int defaultsInvalid$iv = ((Number) obj2).intValue();
        if ((defaultsInvalid$iv & 3) != 2 || !composer.getSkipping()) {
            // Reading the state during composition ties this scope to it, so a later write to the
            // state triggers recomposition here.
            app.ui.material.TextKt.Text(this.$textState.getValue(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
