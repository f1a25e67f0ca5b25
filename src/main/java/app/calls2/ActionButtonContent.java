/*
 * Renders one of three small composable contents, chosen by an integer variant, from one untyped
 * payload whose type depends on that variant. Variant 0 treats the payload as a MutableState and
 * shows a cancel text button. Its click runs StateUpdateAction variant 0, which sets that state to
 * null. Variant 1 treats the payload as a SettingsViewModel and shows a reload-sessions button
 * bound to its loadSessions method. Any other variant treats the payload as a String and shows it
 * as plain text.
 */
package app.calls2;

import app.settings.SettingsComposables;
import app.settings.SettingsFunctionRef;
import app.settings.SettingsViewModel;
import runtime2.UnitValue;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class ActionButtonContent implements Function2 {
    /**
     * Selects the branch in invoke: 0 and 1 pick the two buttons, and every other value falls to
     * the text branch.
     */
    public final /* synthetic */ int variant;
    /**
     * Cast inside invoke to MutableState, SettingsViewModel or String according to variant. A
     * payload of the wrong type for its variant fails with ClassCastException during composition.
     */
    public final /* synthetic */ Object payload;

    public /* synthetic */ ActionButtonContent(Object obj, int i) {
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
                // When the low two bits of the changed flags equal 2 and the composer allows
                // skipping, nothing is emitted again and the group's previous output is kept.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    // The group brackets the remembered action so that it is found in the same
                    // slot on every recomposition.
                    composer.startReplaceableGroup(1375987415);
                    Object rememberedValue = composer.rememberedValue();
                    // Remembered with no key, so the click action is built once for this slot and
                    // keeps the state object it was first given.
                    if (rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        rememberedValue = new StateUpdateAction((MutableState) obj3, 0);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 onClick = (Function0) rememberedValue;
                    composer.endReplaceableGroup();
                    androidx.compose.material3.ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, CallComposableSingletons.cancelActionButton, composer, 805306374, 510);
                    break;
                }
            case 1:
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    composer.startReplaceableGroup(-709536677);
                    SettingsViewModel settingsViewModel = (SettingsViewModel) obj3;
                    boolean changed = composer.changed(settingsViewModel);
                    Object rememberedValue2 = composer.rememberedValue();
                    // The action is rebuilt when a different view model instance arrives, so the
                    // button calls loadSessions on the current one.
                    if (changed || rememberedValue2 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        rememberedValue2 = new SettingsFunctionRef(0, settingsViewModel, SettingsViewModel.class, "loadSessions", "loadSessions()Lkotlinx/coroutines/Job;", 8);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    Function0 onClick2 = (Function0) rememberedValue2;
                    composer.endReplaceableGroup();
                    androidx.compose.material3.ButtonKt.TextButton(onClick2, null, false, null, null, null, null, null, null, SettingsComposables.reloadSessionsLabel, composer, 805306368, 510);
                    break;
                }
            default:
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    // Text branch: the payload must be a String, and only that string is supplied
                    // to Text.
                    app.ui.material.TextKt.Text((String) obj3, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    break;
                }
        }
        return UnitValue.INSTANCE;
    }
}
