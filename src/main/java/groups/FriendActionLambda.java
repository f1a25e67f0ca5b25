/*
 * Callback with two actions chosen by kind: kind 0 adds a friend to a group, and any other kind
 * opens a user's profile through a ProfileRouteHandler. Scope and item are untyped, so each branch
 * casts them to the types it needs.
 */
package groups;

import androidx.lifecycle.ViewModelKt;

import app.solronix.core.model.Friend;
import app.solronix.core.model.User;

import app.solronix.navigation.ProfileRouteHandler;




import runtime2.UnitValue;

import java.util.List;
import kotlin.jvm.functions.Function0;

public final class FriendActionLambda implements Function0 {
    public final int kind;
    public final Object scope;
    public final Object item;

    public FriendActionLambda(int kind, Object scope, Object item) {
        this.kind = kind;
        this.scope = scope;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Adds the friend to the group from the view model's scope
                List<String> ids = kotlin.collections.CollectionsKt.listOf(((Friend) this.item).user.id);
                GroupDetailViewModel vm = (GroupDetailViewModel) this.scope;
                // Launching in viewModelScope ties the job to the view model's lifetime, and
                // invoke returns at once, before any members are added.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(vm), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AddMembersContinuation(ids, vm, null));
                return UnitValue.INSTANCE;
            }
            default: {
                User user = (User) this.item;
                ((ProfileRouteHandler) this.scope).invoke(user.id);
                return UnitValue.INSTANCE;
            }
        }
    }
}
