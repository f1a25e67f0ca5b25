package app.settings;

import java.util.List;

/**
 * Action that opens the audience picker for who sees the friend list.
 */
public final class FriendListAction implements kotlin.jvm.functions.Function0 {
    public final List friends;
    public final List blocked;
    public final androidx.compose.runtime.MutableState titleState;
    public final androidx.compose.runtime.MutableState loadingState;

    public FriendListAction(List friends, List blocked, androidx.compose.runtime.MutableState titleState, androidx.compose.runtime.MutableState loadingState) {
        this.friends = friends;
        this.blocked = blocked;
        this.titleState = titleState;
        this.loadingState = loadingState;
    }

    @Override
    public final Object invoke() {
        List friends = this.friends;
        // Key "friend_list", title "Friend list"; titleState gets the open flag, loadingState the
        // selection.
        ClipboardLabels.showAudiencePicker(titleState, loadingState, "friend_list", "Friend list", friends);
        return kotlin.Unit.INSTANCE;
    }
}
