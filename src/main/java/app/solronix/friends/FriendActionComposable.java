/*
 * Composable action for a user: a text button, disabled while busy, whose click runs a remembered
 * UserActionClick built from onAction and the user.
 */
package app.solronix.friends;

import app.solronix.core.model.User;

public final class FriendActionComposable implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function1<String, kotlin.Unit> onAction;
    public final User user;
    public final boolean busy;

    public FriendActionComposable(kotlin.jvm.functions.Function1<? super String, kotlin.Unit> onAction, User user, boolean busy) {
        this.onAction = (kotlin.jvm.functions.Function1<String, kotlin.Unit>) onAction;
        this.user = user;
        this.busy = busy;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(2036492685);
            // changed compares onAction by equality and changedInstance compares the user by
            // identity. A change in either, or an empty slot on the first composition, rebuilds
            // the click handler, so it does not keep an outdated callback or user.
            boolean invalid = composer.changed(this.onAction) | composer.changedInstance(this.user);
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                remembered = new UserActionClick(this.onAction, this.user);
                composer.updateRememberedValue(remembered);
            }
            kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) remembered;
            composer.endReplaceGroup();
            // The default mask leaves the enabled bit clear, so !busy is applied as given; the
            // button content comes from FriendsComposables.buttonContent.
            androidx.compose.material3.ButtonKt.TextButton(onClick, null, !this.busy, null, null, null, null, null, null, FriendsComposables.buttonContent, composer, 805306368, 506);
        }
        return kotlin.Unit.INSTANCE;
    }
}
