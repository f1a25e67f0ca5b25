/*
 * Composable content pieces for the friends screen, with kind choosing which piece an instance
 * draws. Kind 0 draws an avatar from a User payload. Kind 1 shows the confirmation text for
 * removing a Friend payload. Any other kind draws a cancel text button whose click resets a
 * MutableState payload.
 */
package app.solronix.friends;


import app.solronix.ui.AvatarKt;
import app.chat.presentation.ResetStateLambda;
import app.solronix.core.model.Friend;
import app.solronix.core.model.User;
import app.solronix.friends.PeopleComposables;

public final class FriendRowLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    /**
     * Typed by kind: a User for 0, a Friend for 1 and a MutableState otherwise; a mismatch makes
     * the cast in invoke throw.
     */
    public final Object payload;

    public FriendRowLambda(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    User user = (User) this.payload;
                    AvatarKt.drawAvatar(user.avatarUrl, user.displayName(), null, 0.0f, null, false, composer, 0, 60);
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // For a display name N, the text reads "Remove N from your friends? Existing
                    // messages are kept."
                    String message = (("Remove ") + (((Friend) this.payload).user.displayName()) + (" from your friends? Existing messages are kept."));
                    app.ui.material.TextKt.Text(message, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                }
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    composer3.startReplaceGroup(-2013509435);
                    Object remembered = composer3.rememberedValue();
                    // The handler has no keys, so it is built only on the first composition. It
                    // keeps that payload state from then on, even if a later instance carries a
                    // different state.
                    if (remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        remembered = new ResetStateLambda((androidx.compose.runtime.MutableState) this.payload, 8);
                        composer3.updateRememberedValue(remembered);
                    }
                    kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) remembered;
                    composer3.endReplaceGroup();
                    // The mask marks enabled as defaulted, so the false literal is not applied and
                    // TextButton's own default decides; the label is
                    // PeopleComposables.CancelButton.
                    androidx.compose.material3.ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, PeopleComposables.CancelButton, composer3, 805306374, 510);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
