/*
 * Boolean-argument callback that forwards a friend to a view model: kind 0 toggles the friend's
 * user id in CreateGroupViewModel, and any other kind selects the friend in SendCoinsViewModel.
 */
package groups;

import androidx.lifecycle.ViewModel;

import app.solronix.core.model.Friend;

import app.wallet.address.SendCoinsViewModel;


import runtime2.UnitValue;
import kotlin.jvm.functions.Function1;

public final class FriendBooleanCallback implements Function1 {
    public final int kind;
    public final Friend friend;
    public final ViewModel owner;

    public FriendBooleanCallback(ViewModel owner, Friend friend, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.friend = friend;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        switch (this.kind) {
            case 0: {
                String id = this.friend.user.id;
                ((CreateGroupViewModel) this.owner).toggleFriend(id);
                return UnitValue.INSTANCE;
            }
            default: {
                ((SendCoinsViewModel) this.owner).selectFriend(this.friend);
                return UnitValue.INSTANCE;
            }
        }
    }
}
