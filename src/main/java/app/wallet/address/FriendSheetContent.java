/*
 * Composable content that draws a checkbox for one friend. Its checked state is the boolean
 * captured at construction. Its change callback is a remembered FriendToggleLambda built from the
 * send-coins view model and that friend.
 */
package app.wallet.address;



import app.solronix.core.model.Friend;

import friends.FriendToggleLambda;

public final class FriendSheetContent implements kotlin.jvm.functions.Function2 {
    public final boolean friendSheetVisible;
    public final SendCoinsViewModel state;
    public final Friend friend;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int dirty = ((Number) obj2).intValue() & 3;
        // Skip when nothing changed and the composer allows skipping.
        if (dirty == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(-752531116);
            // The callback is rebuilt when the view model or friend instance differs from the last
            // composition, or on first composition when the slot is empty. The checked flag is not
            // compared, because it goes straight to Checkbox each time this content runs.
            boolean changed = composer.changedInstance(this.state) | composer.changedInstance(this.friend);
            Object cached = composer.rememberedValue();
            if (changed || cached == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                cached = new FriendToggleLambda(this.state, this.friend, 1);
                composer.updateRememberedValue(cached);
            }
            composer.endReplaceGroup();
            androidx.compose.material3.CheckboxKt.Checkbox(this.friendSheetVisible, (kotlin.jvm.functions.Function1) cached, null, false, null, null, composer, 0, 60);
        }
        return kotlin.Unit.INSTANCE;
    }

    public FriendSheetContent(boolean z, SendCoinsViewModel sendCoinsViewModel, Friend friend) {
        this.friendSheetVisible = z;
        this.state = sendCoinsViewModel;
        this.friend = friend;
    }
}
