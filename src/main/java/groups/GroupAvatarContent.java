/*
 * Composable avatar whose data depends on kind: kind 0 treats item as a Group and draws its avatar
 * with the group name, and any other kind treats item as a FriendRequest and draws the sender's
 * avatar and name. An item of the wrong type fails its cast with ClassCastException.
 */
package groups;

import app.solronix.core.model.FriendRequest;
import app.solronix.core.model.Group;

import app.solronix.ui.AvatarKt;



import runtime2.UnitValue;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class GroupAvatarContent implements Function2 {
    public final int kind;
    public final Object item;

    public GroupAvatarContent(Object item, int kind) {
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Group group = (Group) this.item;
                    // The avatar takes the group's URL and its name as the label.
                    AvatarKt.drawAvatar(group.avatarUrl, group.name, null, 0.0f, null, false, composer, 0, 60);
                }
                return UnitValue.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    FriendRequest request = (FriendRequest) this.item;
                    // The request's from fields are used, so the avatar shows who sent the
                    // request.
                    AvatarKt.drawAvatar(request.fromAvatar, request.fromName, null, 0.0f, null, false, composer, 0, 60);
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
