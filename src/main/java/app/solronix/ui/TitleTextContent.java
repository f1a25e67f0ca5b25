/*
 * Two composable bodies are chosen by kind. Kind 0 shows data as a String in a Text. Any other
 * kind treats data as a MutableState and shows a TextButton with
 * SettingsCenterComposables.gotItButtonContent, whose click action is a remembered
 * ResetFlagAction.
 */
package app.solronix.ui;

import androidx.compose.material3.ButtonKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.solronix.ui2.ResetFlagAction;

import app.settings.SettingsCenterComposables;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TitleTextContent implements Function2 {
    /**
     * Kind 0 needs a String in data and any other value needs a MutableState. The wrong type
     * throws ClassCastException at the cast.
     */
    public final int kind;
    public final Object data;

    public TitleTextContent(Object data, int kind) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final Object invoke(Object comp, Object changed) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) comp;
                // Low bits of changed equal to 2, together with an allowed skip, end the group
                // early. Otherwise, for example with changed 0, the text is composed.
                if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    app.ui.material.TextKt.Text((String) this.data, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;

            default:
                Composer composer2 = (Composer) comp;
                if ((((Number) changed).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    composer2.startReplaceGroup(-966998985);
                    Object compose = composer2.rememberedValue();
                    // Creates the ResetFlagAction with kind 2 only when the slot is empty, so the
                    // button keeps one action instance across recompositions.
                    if (compose == Composer.Companion.getEmpty()) {
                        compose = new ResetFlagAction((MutableState) this.data, 2);
                        composer2.updateRememberedValue(compose);
                    }
                    Function0 yourhandle = (Function0) compose;
                    composer2.endReplaceGroup();
                    ButtonKt.TextButton((Function0) yourhandle, null, false, null, null, null, null, null, null,
                            SettingsCenterComposables.gotItButtonContent, composer2, 805306374, 510);
                }
                return Unit.INSTANCE;
        }
    }
}
