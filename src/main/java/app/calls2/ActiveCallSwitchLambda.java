/*
 * Composable content lambda with three variants, each of which first checks whether Compose lets
 * it skip. Variant 0 shows a call session's peer name as a title. Variant 1 shows a text button
 * whose click action is remembered and built from the captured state. Any other variant shows a
 * text button that uses the captured function directly, with the create-group button content as
 * its label.
 */
package app.calls2;

import app.solronix.core.model.CallSession;




import groups.CreateGroupComposables;




import runtime2.UnitValue;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function2;

public final class ActiveCallSwitchLambda implements Function2 {
    public final int variant;
    public final Object captured;

    public ActiveCallSwitchLambda(Object captured, int variant) {
        this.variant = variant;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerObj;
                // Low two bits equal to 2 mean no parameter changed; together with getSkipping
                // this lets the whole body be skipped, and the same test recurs in the other
                // branches.
                if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    CallSession callSession = (CallSession) this.captured;
                    String str = callSession.peerName;
                    // Null and blank names both fall back to "Call details". For example, "  " is
                    // first turned into null and then replaced, while "Ann" is shown unchanged.
                    if (str != null) {
                        if (kotlin.text.StringsKt.isBlank(str)) {
                            str = null;
                        }
                        if (str == null) {
                            str = "Call details";
                        }
                    } else {
                        str = "Call details";
                    }
                    app.ui.material.TextKt.Text(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return UnitValue.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // The replace group gives the remembered slot a fixed key. The
                    // ContinuationHelper is created only while the slot is still empty and is
                    // reused on later recompositions.
                    composer2.startReplaceGroup(-1944048574);
                    Object remembered = composer2.rememberedValue();
                    if (remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        remembered = new ContinuationHelper((MutableState) this.captured, 5);
                        composer2.updateRememberedValue(remembered);
                    }
                    composer2.endReplaceGroup();
                    // The close-button label comes from the shared CallHistoryLambdas content;
                    // only the click action comes from this lambda.
                    androidx.compose.material3.ButtonKt.TextButton((kotlin.jvm.functions.Function0) remembered, null, false, null, null, null, null, null, null, CallHistoryLambdas.closeButton, composer2, 805306374, 510);
                }
                return UnitValue.INSTANCE;
            default:
                Composer composer3 = (Composer) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // In this branch captured must be a Function0. It is passed straight to
                    // TextButton as the click handler, not remembered.
                    ComposableLambda createGroupButton = CreateGroupComposables.createGroupButton;
                    androidx.compose.material3.ButtonKt.TextButton((kotlin.jvm.functions.Function0) this.captured, null, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) createGroupButton, composer3, 805306368, 510);
                }
                return UnitValue.INSTANCE;
        }
    }
}
