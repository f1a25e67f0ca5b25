/*
 * Composable content lambdas chosen by kind. Kinds 0 to 2 each draw a TextButton whose click
 * handler clears the captured state, and any other kind draws the captured value as text. The
 * click handler is built once and kept in the composer's remembered slot, so recompositions reuse
 * the same instance. Each branch skips its body when the composer reports nothing changed, and
 * each button takes its label from a different static content lambda.
 */
package app.chat.presentation;


import app.chat.ui.MediaViewerLambdas;

import app.settings.SettingsCenterComposables;



import runtime2.UnitValue;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda implements Function2 {
    public final int kind;
    /**
     * Must be a MutableState for kinds 0 to 2 and a String for the default kind.
     */
    public final Object state;

    public ComposableLambda(Object obj, int i) {
        this.kind = i;
        this.state = obj;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        // Changed flags from the caller; only the low two bits are tested below.
        int iIntValue = ((Number) obj2).intValue();
        switch (kind) {
            case 0:
                // The body is skipped only when the low two bits equal 2 and the composer is
                // skipping. For example, flags 6 (binary 110) have low bits 2, so with skipping on
                // the group is jumped over, while flags 0 always draw.
                if ((iIntValue & 3) != 2 || !composer.getSkipping()) {
                    // The replaceable group brackets the remembered-slot read and write for this
                    // handler.
                    composer.startReplaceableGroup(2074471373);
                    Object objRememberedValue = composer.rememberedValue();
                    // On first composition the slot holds the Empty marker, so a FlagSetLambda of
                    // kind 0 (which writes FALSE) is created and stored; later passes read the
                    // same instance back.
                    if (objRememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        objRememberedValue = new FlagSetLambda((MutableState) this.state, 0);
                        composer.updateRememberedValue(objRememberedValue);
                    }
                    Function0 function0 = (Function0) objRememberedValue;
                    composer.endReplaceableGroup();
                    androidx.compose.material3.ButtonKt.TextButton(function0, null, false, null, null, null, null, null, null, DialogComposables.cancelButtonLambda, composer, 805306374, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 1:
                if ((iIntValue & 3) != 2 || !composer.getSkipping()) {
                    composer.startReplaceableGroup(-434053501);
                    Object objRememberedValue2 = composer.rememberedValue();
                    if (objRememberedValue2 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // FlagSetLambda kind 3 writes null rather than FALSE, so this state is
                        // cleared instead of switched off.
                        objRememberedValue2 = new FlagSetLambda((MutableState) this.state, 3);
                        composer.updateRememberedValue(objRememberedValue2);
                    }
                    Function0 function02 = (Function0) objRememberedValue2;
                    composer.endReplaceableGroup();
                    androidx.compose.material3.ButtonKt.TextButton(function02, null, false, null, null, null, null, null, null, MediaViewerLambdas.okButtonLabel, composer, 805306374, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 2:
                if ((iIntValue & 3) != 2 || !composer.getSkipping()) {
                    composer.startReplaceableGroup(1737518194);
                    Object objRememberedValue3 = composer.rememberedValue();
                    if (objRememberedValue3 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // FlagSetLambda kind 6 writes FALSE.
                        objRememberedValue3 = new FlagSetLambda((MutableState) this.state, 6);
                        composer.updateRememberedValue(objRememberedValue3);
                    }
                    Function0 function03 = (Function0) objRememberedValue3;
                    composer.endReplaceableGroup();
                    androidx.compose.material3.ButtonKt.TextButton(function03, null, false, null, null, null, null, null, null, SettingsCenterComposables.cancelButtonContent, composer, 805306374, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            default:
                if ((iIntValue & 3) != 2 || !composer.getSkipping()) {
                    // Default kind: renders the captured String, with every other Text parameter
                    // passed as null, zero or false.
                    app.ui.material.TextKt.Text((String) this.state, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
        }
        return UnitValue.INSTANCE;
    }
}
