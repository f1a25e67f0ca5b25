/*
 * Renders the remove control for one friend: a TextButton whose click action is a remembered
 * CreateCircleAction built from the view model, the friend and the friends state. The button is
 * disabled while StateUtils.isLoading reports the loading state as true, and its label comes from
 * PeopleComposables.RemoveButton.
 */
package app.solronix.friends;

import app.solronix.core.model.Friend;
import app.solronix.ui2.CreateCircleAction;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FriendRow implements Function2 {
    public final PeopleViewModel state;
    public final Friend friend;
    public final MutableState<Friend> friends;
    public final MutableState loading;

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two bits of the changed flags equal 2 and the composer allows skipping, the
        // whole body is skipped and the previous output stays.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceableGroup(845167299);
            PeopleViewModel state = this.state;
            // The action is keyed on state and friend. A change of the friends state object alone
            // keeps the old CreateCircleAction.
            boolean changed = composer.changed(state);
            Friend friend = this.friend;
            boolean z = changed | composer.changed(friend);
            Object remembered = composer.rememberedValue();
            // The action is rebuilt only when a key changed or nothing is stored yet (the Empty
            // sentinel). Otherwise the stored instance is reused, so the button keeps the same
            // onClick across recompositions.
            if (z || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                remembered = new CreateCircleAction(state, friend, this.friends);
                composer.updateRememberedValue(remembered);
            }
            Function0 function0 = (Function0) remembered;
            composer.endReplaceableGroup();
            androidx.compose.material3.ButtonKt.TextButton(function0, null, !StateUtils.isLoading(this.loading), null, null, null, null, null, null, PeopleComposables.RemoveButton, composer, 805306368, 506);
        }
        return Unit.INSTANCE;
    }

    public FriendRow(PeopleViewModel peopleViewModel, Friend friend, MutableState mutableState, MutableState mutableState2) {
        this.state = peopleViewModel;
        this.friend = friend;
        this.friends = mutableState;
        this.loading = mutableState2;
    }
}
