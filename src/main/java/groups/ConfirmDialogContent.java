/*
 * Composable confirm button for a dialog: it draws a text button labelled by
 * GroupComposables.deleteButton whose click runs a ChatActionCallback built from the view model,
 * the confirm action and the confirmed state. The callback is remembered in the composer and
 * rebuilt only when its inputs change.
 */
package groups;

import app.chat.presentation.ChatActionCallback;




import runtime2.UnitValue;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConfirmDialogContent implements Function2 {
    public final GroupDetailViewModel scope;
    public final Function0<UnitValue> onConfirm;
    public final MutableState<Boolean> confirmed;

    public ConfirmDialogContent(GroupDetailViewModel scope, Function0<UnitValue> onConfirm, MutableState<Boolean> confirmed) {
        this.scope = scope;
        this.onConfirm = onConfirm;
        this.confirmed = confirmed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceableGroup(-1230665927);
            // The non-short-circuit | runs both change checks every time, so each key's slot is
            // updated; with || a true first result would skip the second check.
            boolean changed = composer.changed(this.scope) | composer.changedInstance(this.onConfirm);
            Object rememberedValue = composer.rememberedValue();
            // A new callback is built when the view model or the onConfirm instance changes, or on
            // first composition; otherwise the remembered one is reused.
            if (changed || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                rememberedValue = new ChatActionCallback(this.scope, this.onConfirm, (MutableState) this.confirmed, 1);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 onClick = (Function0) rememberedValue;
            composer.endReplaceableGroup();
            androidx.compose.material3.ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) GroupComposables.deleteButton, composer, 805306368, 510);
        }
        return UnitValue.INSTANCE;
    }
}
