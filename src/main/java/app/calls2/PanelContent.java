/*
 * Renders one of three small contents, chosen by variant, from a single untyped payload. Variants
 * 0 and 1 expect a MutableState and show a cancel text button, each with its own label. The click
 * runs StateResetAction variant 0, which sets the state to false, or variant 7, which sets it to
 * null. Any other variant expects an ImageVector and draws it as an icon.
 */
package app.calls2;

import app.solronix.friends.PeopleComposables;
import runtime2.UnitValue;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.ui.material.LabelText;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class PanelContent implements Function2 {
    /**
     * 0 and 1 select the two cancel buttons, and any other value selects the icon branch.
     */
    public final /* synthetic */ int variant;
    public final /* synthetic */ Object payload;

    public /* synthetic */ PanelContent(Object obj, int i) {
        this.variant = i;
        this.payload = obj;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Object obj3 = this.payload;
        Composer composer = (Composer) obj;
        switch (i) {
            case 0:
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    // The group brackets the remembered action so that it is found in the same
                    // slot on every recomposition.
                    composer.startReplaceableGroup(106059992);
                    Object rememberedValue = composer.rememberedValue();
                    // Created with no key, so the remembered action keeps the state it was built
                    // with for the life of this slot.
                    if (rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        rememberedValue = new StateResetAction((MutableState) obj3, 0);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 onClick = (Function0) rememberedValue;
                    composer.endReplaceableGroup();
                    androidx.compose.material3.ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, CallComposableSingletons.cancelButton, composer, 805306374, 510);
                    break;
                }
            case 1:
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    composer.startReplaceableGroup(845172003);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (rememberedValue2 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // Variant 7 of StateResetAction clears the state to null, whereas branch 0
                        // sets it to false.
                        rememberedValue2 = new StateResetAction((MutableState) obj3, 7);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    Function0 onClick2 = (Function0) rememberedValue2;
                    composer.endReplaceableGroup();
                    androidx.compose.material3.ButtonKt.TextButton(onClick2, null, false, null, null, null, null, null, null, PeopleComposables.CancelButton, composer, 805306374, 510);
                    break;
                }
            default:
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    // The payload must be an ImageVector here; only the vector is supplied to the
                    // icon.
                    LabelText.Icon((ImageVector) obj3, null, null, 0L, composer, 48, 12);
                    break;
                }
        }
        return UnitValue.INSTANCE;
    }
}
