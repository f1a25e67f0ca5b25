/*
 * One class holds two composable bodies chosen by kind. $textState$delegate holds a MutableState
 * for kind 0 and a SettingsViewModel for kind 1. Kind 0 renders a cancel text button whose click
 * runs a remembered ToggleStateAction on the UI state, enabled only while
 * SavedMessageRow$lambdaonClick0 reports false for the second state. Kind 1 renders a Switch bound
 * to callVibrationEnabled, whose handler is a SwitchReference to
 * SettingsViewModel.setCallVibrationEnabled.
 */
package app.settings;

import app.chat.presentation.ToggleStateAction;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsRowContent implements Function2 {
    public final Object $textState$delegate;
    public final MutableState $uiState$delegate;
    public final int kind;

    /**
     * Kind 1 constructor. The view model goes into the Object field, so it may be cast back to
     * SettingsViewModel only in the kind 1 branch.
     */
    public SettingsRowContent(MutableState mutableState, SettingsViewModel settingsViewModel) {
        this.kind = 1;
        this.$textState$delegate = settingsViewModel;
        this.$uiState$delegate = mutableState;
    }

    /**
     * Kind 0 constructor. Both arguments are states, and the second one is what the button's
     * enabled check reads.
     */
    public SettingsRowContent(MutableState mutableState, MutableState mutableState2) {
        this.kind = 0;
        this.$uiState$delegate = mutableState;
        this.$textState$delegate = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object remembered;
        // The empty marker is fetched once and compared by identity in both branches to detect a
        // slot that has never been written.
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        Object obj3 = this.$textState$delegate;
        MutableState mutableState = this.$uiState$delegate;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    composer.startReplaceGroup(1632953311);
                    remembered = composer.rememberedValue();
                    // No instance comparison is made here. The action is built on first
                    // composition only and reused on every later run.
                    if (remembered == empty) {
                        remembered = new ToggleStateAction(mutableState, 4);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    composer.endReplaceGroup();
                    androidx.compose.material3.ButtonKt.TextButton(onClick, null, !SavedMessagesKt.SavedMessageRow$lambdaonClick0((androidx.compose.runtime.MutableState) obj3), null, null, null, null, null, null, SavedMessagesComposables.cancelButtonContent, composer, 805306374, 506);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    int mode = ClipboardLabels.DEFAULT_INDEX;
                    // The value is read on every run, so the Switch tracks each
                    // callVibrationEnabled change.
                    boolean checked = ((SettingsUiState) mutableState.getValue()).callVibrationEnabled;
                    composer2.startReplaceGroup(311915744);
                    SettingsViewModel settingsViewModel = (SettingsViewModel) obj3;
                    boolean changed = composer2.changedInstance(settingsViewModel);
                    Object remembered2 = composer2.rememberedValue();
                    // The handler is rebuilt when the view model instance changes or the slot is
                    // empty. Otherwise the Switch keeps one handler object across ordinary
                    // recompositions.
                    if (changed || remembered2 == empty) {
                        SwitchReference reference = new SwitchReference(1, settingsViewModel, SettingsViewModel.class, "setCallVibrationEnabled", "setCallVibrationEnabled(Z)Lkotlinx/coroutines/Job;", 8);
                        composer2.updateRememberedValue(reference);
                        remembered2 = reference;
                    }
                    Function1 onCheckedChange = (Function1) remembered2;
                    composer2.endReplaceGroup();
                    androidx.compose.material3.SwitchKt.Switch(checked, onCheckedChange, null, null, false, null, null, composer2, 0, 124);
                } else {
                    composer2.skipToGroupEnd();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
