/*
 * Composable trailing content that shows friendship status. It draws a "Friends" text when the
 * users are already friends, a check icon described as "Requested" when a request is pending, and
 * a send-request button otherwise. isFriend is checked before isRequested, so a person flagged as
 * both shows "Friends".
 */
package app.solronix.friends;


import app.ui.window.Dimens;

public final class FriendsSectionContent implements kotlin.jvm.functions.Function2 {
    public final boolean isFriend;
    public final boolean isRequested;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onSendRequest;
    public final boolean sending;

    public FriendsSectionContent(boolean isFriend, boolean isRequested, kotlin.jvm.functions.Function0<kotlin.Unit> onSendRequest, boolean sending) {
        this.isFriend = isFriend;
        this.isRequested = isRequested;
        this.onSendRequest = onSendRequest;
        this.sending = sending;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (this.isFriend) {
            // Each branch opens its own replace group with a distinct key, so switching branches
            // replaces the earlier content instead of reusing its slots.
            composer.startReplaceGroup(1731139);
            // The end padding of Dimens.spacing() is passed explicitly, so the mask here leaves
            // the modifier bit clear.
            app.ui.material.TextKt.Text("Friends", app.ui.layout.LayoutModifiers.padding(androidx.compose.ui.Modifier.Companion, 0.0f, 0.0f, Dimens.spacing(), 0.0f), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131068);
            composer.endReplaceGroup();
        } else if (this.isRequested) {
            composer.startReplaceGroup(1734429);
            app.ui.material.LabelText.Icon(androidx.compose.material.icons.filled.CheckKt.getCheck(androidx.compose.material.icons.Icons.Filled.INSTANCE), "Requested", app.ui.layout.LayoutModifiers.padding(androidx.compose.ui.Modifier.Companion, 0.0f, 0.0f, Dimens.spacing(), 0.0f), 0L, composer, 48, 8);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(1741418);
            // The button is disabled while sending, and its label is a remembered composable
            // lambda over SendButtonContent(sending).
            androidx.compose.material3.ButtonKt.TextButton(this.onSendRequest, null, !this.sending, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1407345256, true, new SendButtonContent(this.sending), composer, 54), composer, 805306368, 506);
            composer.endReplaceGroup();
        }
        return kotlin.Unit.INSTANCE;
    }
}
