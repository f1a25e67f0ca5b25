/*
 * One class holds two composable bodies chosen by kind, and both read the same UI state. Kind 0
 * draws an avatar from the state's avatarUrl and displayName. Any other kind draws a text button
 * with the cancel content from WalletAddressComposables, whose click runs a StateResetAction on
 * that state. Either body is skipped when the changed bits and the composer allow it.
 */
package app.settings;

import app.solronix.ui.AvatarKt;
import app.chat.ui.StateResetAction;
import kotlin.Unit;
import app.wallet.address.WalletAddressComposables;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingsContentLambda implements Function2 {
    public final MutableState $uiState$delegate;
    public final int kind;

    public SettingsContentLambda(MutableState mutableState, int i) {
        this.kind = i;
        this.$uiState$delegate = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object remembered;
        MutableState mutableState = this.$uiState$delegate;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    int defaultMode = SettingsScreenKt.defaultMode;
                    // Both fields are read through getValue on each run, so the avatar follows
                    // every state change.
                    AvatarKt.drawAvatar(((SettingsUiState) mutableState.getValue()).avatarUrl, ((SettingsUiState) mutableState.getValue()).displayName, null, 36, null, false, composer, 3072, 52);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    composer2.startReplaceGroup(-2013497723);
                    remembered = composer2.rememberedValue();
                    // The reset action is created once and kept in the composer. Nothing is
                    // compared here, so the action built on first composition, with the state it
                    // captured then, stays in use for the life of this slot.
                    if (remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        remembered = new StateResetAction(mutableState, 5);
                        composer2.updateRememberedValue(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    composer2.endReplaceGroup();
                    androidx.compose.material3.ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, WalletAddressComposables.cancelButton, composer2, 805306374, 510);
                } else {
                    composer2.skipToGroupEnd();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
