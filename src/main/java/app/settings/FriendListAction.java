package app.settings;

import java.util.List;

/**
 * Action that loads the friend list into the given states.
 */
public final class FriendListAction implements h9.a_2 {
    public final List friends;
    public final List blocked;
    public final E0.q0_2 titleState;
    public final E0.q0_2 loadingState;

    public FriendListAction(List friends, List blocked, E0.q0_2 titleState, E0.q0_2 loadingState) {
        this.friends = friends;
        this.blocked = blocked;
        this.titleState = titleState;
        this.loadingState = loadingState;
    }

    @Override
    public final Object invoke() {
        List friends = this.friends;
        // This loads with the fixed id "friend_list" and title "Friend list", passing titleState
        // before loadingState.
        ClipboardLabels.loadFriendList(titleState, loadingState, "friend_list", "Friend list", friends);
        return T8.E_2.a;
    }
}
