package app.solronix.friends;

import app.solronix.core.model.Friend;
import app.solronix.ui2.RecordActions;

/**
 * Remove button for one friend, enabled only while the loading state reports not loading.
 */
public final class FriendRow implements kotlin.jvm.functions.Function2 {
    public final PeopleViewModel state;
    public final Friend friend;
    public final androidx.compose.runtime.MutableState<Friend> friends;
    public final androidx.compose.runtime.MutableState loading;

    @Override
    public Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceableGroup(845167299);
            PeopleViewModel state = this.state;
            // The action is keyed on state and friend. A change of the friends state object alone
            // keeps the old RecordActions.
            boolean changed = composer.changed(state);
            Friend friend = this.friend;
            boolean z = changed | composer.changed(friend);
            Object remembered = composer.rememberedValue();
            if (z || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                remembered = new RecordActions(state, friend, this.friends);
                composer.updateRememberedValue(remembered);
            }
            kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) remembered;
            // The group is closed before Button, so the remembered slot stays in the same place.
            composer.endReplaceableGroup();
            androidx.compose.material3.ButtonKt.TextButton(function0, null, !StateUtils.isLoading(this.loading), null, null, null, null, null, null, PeopleComposables.RemoveButton, composer, 805306368, 506);
        }
        return kotlin.Unit.INSTANCE;
    }

    public FriendRow(PeopleViewModel peopleViewModel, Friend friend, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2) {
        this.state = peopleViewModel;
        this.friend = friend;
        this.friends = mutableState;
        this.loading = mutableState2;
    }
}
