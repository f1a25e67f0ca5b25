/*
 * Two composable button bodies share this class and are chosen by mode, each using the two untyped
 * captured values in its own way. Mode 0 treats first as a state to clear and second as the daily
 * UI state, and draws a dismiss text button. Any other mode treats first as the send-coins view
 * model and second as the completion callback, and draws a send text button. Both skip drawing
 * again when nothing changed and keep their click action in a remembered slot.
 */
package app.solronix.ui2;

import actions.StateClearAction;
import app.wallet.address.SendCoinsLambdas;
import app.wallet.address.SendCoinsViewModel;
import app.chat.ui.ActionRunnable;
import runtime2.UnitValue;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScopedContent implements Function2 {

    public final int mode;

    /**
     * Their runtime types must match the mode, otherwise the casts in invoke throw
     * ClassCastException.
     */
    public final Object first;
    public final Object second;

    public ScopedContent(int mode, Object first, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.mode;
        Object first = this.first;
        Object second = this.second;
        switch (mode) {
            case 0:
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The state-clearing action is remembered with no keys, so it is built once
                    // and keeps the state that first held at that time.
                    composer.startReplaceGroup(-650356596);
                    Object rememberedValue = composer.rememberedValue();
                    if (rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        rememberedValue = new StateClearAction((MutableState) first, 3);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    composer.endReplaceGroup();
                    // The button is enabled only while the daily UI state held by second is not
                    // loading, and that state is read again on each run.
                    androidx.compose.material3.ButtonKt.TextButton((kotlin.jvm.functions.Function0) rememberedValue, null, !((DailyUiState) ((androidx.compose.runtime.MutableState) second).getValue()).loading, null, null, null, null, null, null, ListScreenLambdas.dismissButton, composer, 805306374, 506);
                }
                return UnitValue.INSTANCE;
            default:
                Composer sendComposer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && sendComposer.getSkipping()) {
                    sendComposer.skipToGroupEnd();
                } else {
                    sendComposer.startReplaceGroup(1171525398);
                    SendCoinsViewModel viewModel = (SendCoinsViewModel) first;
                    boolean changed = sendComposer.changedInstance(viewModel);
                    Function0 onSent = (Function0) second;
                    // The bitwise or keeps both comparisons running, so Compose records the
                    // current view model and callback even when the first already differs.
                    changed = changed | sendComposer.changed(onSent);
                    Object rememberedAction = sendComposer.rememberedValue();
                    if (changed || rememberedAction == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        rememberedAction = new ActionRunnable(4, viewModel, onSent);
                        sendComposer.updateRememberedValue(rememberedAction);
                    }
                    sendComposer.endReplaceGroup();
                    androidx.compose.material3.ButtonKt.TextButton((kotlin.jvm.functions.Function0) rememberedAction, null, false, null, null, null, null, null, null, SendCoinsLambdas.sendButton, sendComposer, 805306368, 510);
                }
                return UnitValue.INSTANCE;
        }
    }
}
