/*
 * Composable content whose kind chooses what to draw from source: a cancel text button for kind 0,
 * a user avatar for kind 1, or an activity-type label for any other kind. Source must match the
 * type that kind expects (MutableState, User or CoinActivity), or its cast throws
 * ClassCastException. Each branch reuses its earlier output when the changed flags and the
 * composer allow skipping.
 */
package groups;

import app.solronix.core.model.CoinActivity;
import app.solronix.core.model.User;

import app.chat.presentation.ListStateLambda;

import app.solronix.ui.AvatarKt;




import app.wallet.address.CoinWalletKt;

import runtime2.UnitValue;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CoinActivityContent implements Function2 {
    public final int kind;
    public final Object source;

    public CoinActivityContent(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The start and end of this replaceable group stay paired around the remember
                    // lookup so the slot read belongs to this button.
                    composer.startReplaceableGroup(-1230656728);
                    // The click callback is remembered with no key, so one ListStateLambda over
                    // the same state is built on first composition and reused on every later
                    // recomposition.
                    Object rememberedValue = composer.rememberedValue();
                    if (rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        rememberedValue = new ListStateLambda((MutableState) this.source, 5);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 onClick = (Function0) rememberedValue;
                    composer.endReplaceableGroup();
                    // The button label comes from GroupComposables.cancelButton.
                    androidx.compose.material3.ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) GroupComposables.cancelButton, composer, 805306374, 510);
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    User user = (User) this.source;
                    // Draws the avatar from the user's URL, with displayName() as the name.
                    AvatarKt.drawAvatar(user.avatarUrl, user.displayName(), null, 0.0f, null, false, composer, 0, 60);
                }
                return UnitValue.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The label text is computed by CoinWalletKt.activityTypeLabel from the
                    // captured activity.
                    app.ui.material.TextKt.Text(CoinWalletKt.activityTypeLabel((CoinActivity) this.source), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
