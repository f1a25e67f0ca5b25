/*
 * Composable avatar for the captured friend's user, drawn from the avatar URL and displayName().
 * Both kinds run the same steps, so kind does not change the output; each one reuses its earlier
 * output when the low two changed-flag bits are 2 and the composer allows skipping.
 */
package groups;

import app.solronix.core.model.Friend;
import app.solronix.core.model.User;

import app.solronix.ui.AvatarKt;



import runtime2.UnitValue;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class FriendUserRow implements Function2 {
    public final int kind;
    public final Friend friend;

    public FriendUserRow(Friend friend, int kind) {
        this.kind = kind;
        this.friend = friend;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The user is read through the friend, so a friend whose user is null throws
                    // NullPointerException at the field reads below.
                    User user = this.friend.user;
                    AvatarKt.drawAvatar(user.avatarUrl, user.displayName(), null, 0.0f, null, false, composer, 0, 60);
                }
                return UnitValue.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Same avatar call as kind 0, with the same friend's user.
                    User user2 = this.friend.user;
                    AvatarKt.drawAvatar(user2.avatarUrl, user2.displayName(), null, 0.0f, null, false, composer, 0, 60);
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
