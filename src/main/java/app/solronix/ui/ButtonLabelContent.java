/*
 * Picks one composable body by kind. Kinds 0 and 1 both show data as a String in a Text. Every
 * other kind treats data as a MutableState and shows a TextButton whose click lambda is created
 * once and remembered. Each branch first checks whether the composer may skip the whole group.
 */
package app.solronix.ui;

import androidx.compose.material3.ButtonKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.chat.presentation.ChoiceStateLambda;

import app.wallet.address.WalletScreenLambdas;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonLabelContent implements Function2 {
    /**
     * Selects the branch in invoke. The data must match it: a String for 0 and 1, and a
     * MutableState otherwise, or the cast fails.
     */
    public final int kind;
    public final Object data;

    public ButtonLabelContent(Object data, int kind) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final Object invoke(Object comp, Object changed) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) comp;
                // Skips only when the low two bits of changed equal 2 and skipping is allowed. A
                // changed value of 2 skips, while 3 or 0 runs the body.
                if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    app.ui.material.TextKt.Text((String) this.data, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;

            case 1:
                Composer composer2 = (Composer) comp;
                if ((((Number) changed).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    app.ui.material.TextKt.Text((String) this.data, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                }
                return Unit.INSTANCE;

            default:
                Composer composer3 = (Composer) comp;
                if ((((Number) changed).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    composer3.startReplaceGroup(-329052163);
                    Object compose = composer3.rememberedValue();
                    // The lambda is built only on the first composition, when the slot still holds
                    // the Empty marker. Later passes reuse the stored instance, so the button
                    // keeps the same click object.
                    if (compose == Composer.Companion.getEmpty()) {
                        compose = new ChoiceStateLambda((MutableState) this.data, 4);
                        composer3.updateRememberedValue(compose);
                    }
                    Function0 clickAction = (Function0) compose;
                    composer3.endReplaceGroup();
                    ButtonKt.TextButton((Function0) clickAction, null, false, null, null, null, null, null, null,
                            WalletScreenLambdas.doneButtonAlt, composer3, 805306374, 510);
                }
                return Unit.INSTANCE;
        }
    }
}
