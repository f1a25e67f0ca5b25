/*
 * Renders one of two confirm-style text buttons, chosen by the constructor that built the
 * instance. The call constructor sets variant 0 and keeps a CallViewModel, a String and a
 * MutableState; its button runs an ActiveCallActionRunnable over all three. The settings
 * constructor sets variant 1 and keeps a SettingsViewModel, a MutableState passed to the click
 * action, and a second MutableState holding SettingsUiState. Its sign-out-others button runs
 * ActionLambda3 and is disabled while that second state reports isBusy.
 */
package app.calls2;

import androidx.lifecycle.ViewModel;
import app.chat.ui.ActionLambda3;
import app.settings.SettingsComposables;
import app.settings.SettingsUiState;
import app.settings.SettingsViewModel;
import runtime2.UnitValue;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class CallRouteContent implements Function2 {
    /**
     * Set to 0 by the call constructor and to 1 by the settings constructor; invoke treats every
     * non-zero value as the settings branch.
     */
    public final int variant;
    public final ViewModel viewModel;
    public final MutableState state;
    /**
     * Holds a String in variant 0 and a MutableState of SettingsUiState in variant 1. invoke casts
     * it according to variant.
     */
    public final Object extra;

    public CallRouteContent(MutableState mutableState, MutableState settingsState, SettingsViewModel settingsViewModel) {
        this.variant = 1;
        this.viewModel = settingsViewModel;
        this.state = mutableState;
        // The second state goes to extra, not to state, so only the first is handed to the click
        // action.
        this.extra = settingsState;
    }

    public CallRouteContent(CallViewModel callViewModel, String str, MutableState mutableState) {
        this.variant = 0;
        this.viewModel = callViewModel;
        this.extra = str;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        MutableState mutableState = this.state;
        Composer composer = (Composer) obj;
        switch (i) {
            case 0:
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    composer.startReplaceableGroup(1375983441);
                    CallViewModel callViewModel = (CallViewModel) this.viewModel;
                    boolean changedViewModel = composer.changed(callViewModel);
                    String str = (String) this.extra;
                    // The non-short-circuit | makes both changed calls run on every pass, which
                    // keeps the composer's slot reads in the same order. The action is rebuilt if
                    // either the view model or the string differs from the last pass.
                    boolean changed = changedViewModel | composer.changed(str);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        rememberedValue = new ActiveCallActionRunnable(callViewModel, str, mutableState, 0);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 onClick = (Function0) rememberedValue;
                    composer.endReplaceableGroup();
                    androidx.compose.material3.ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, CallComposableSingletons.confirmButtonLabel, composer, 805306368, 510);
                    break;
                }
            default:
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    composer.startReplaceableGroup(-709542228);
                    SettingsViewModel settingsViewModel = (SettingsViewModel) this.viewModel;
                    boolean changed2 = composer.changed(settingsViewModel);
                    Object rememberedValue2 = composer.rememberedValue();
                    // Keyed only on the view model, so a different state object on its own does
                    // not rebuild the action.
                    if (changed2 || rememberedValue2 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        rememberedValue2 = new ActionLambda3(3, settingsViewModel, mutableState);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    Function0 onClick2 = (Function0) rememberedValue2;
                    composer.endReplaceableGroup();
                    // Reading isBusy from the settings state during composition makes this content
                    // recompose when that value changes, so the button's enabled flag follows it.
                    androidx.compose.material3.ButtonKt.TextButton(onClick2, null, !((SettingsUiState) ((androidx.compose.runtime.MutableState) this.extra).getValue()).isBusy, null, null, null, null, null, null, SettingsComposables.getSignOutOthersButton(), composer, 805306368, 506);
                    break;
                }
        }
        return UnitValue.INSTANCE;
    }
}
