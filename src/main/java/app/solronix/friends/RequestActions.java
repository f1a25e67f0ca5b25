/*
 * Renders one TextButton for a friend request, labelled by PeopleComposables.CancelRequestButton.
 * Its click action is a remembered FriendCallbackAction of kind 2 that wraps the onAccept callback
 * and the request. The enabled field is negated before it reaches the button's enabled argument.
 */
package app.solronix.friends;

import app.solronix.core.model.FriendRequest;
import app.calls2.FriendCallbackAction;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RequestActions implements Function2 {
    public final Function1<FriendRequest, Unit> onAccept;
    public final FriendRequest request;
    public final boolean enabled;

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two bits of the flags equal 2 and the composer is skipping, the button is
        // not redrawn.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceableGroup(1461950204);
            Function1<FriendRequest, Unit> onAccept = this.onAccept;
            boolean changed = composer.changedInstance(onAccept);
            FriendRequest request = this.request;
            boolean z = changed | composer.changed(request);
            Object remembered = composer.rememberedValue();
            // The callback object is recreated only on the first composition or when the onAccept
            // instance or the request changes. Repeated recompositions with the same inputs
            // therefore give the button the same onClick.
            if (z || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                remembered = new FriendCallbackAction(2, onAccept, request);
                composer.updateRememberedValue(remembered);
            }
            Function0 function0 = (Function0) remembered;
            composer.endReplaceableGroup();
            androidx.compose.material3.ButtonKt.TextButton(function0, null, !this.enabled, null, null, null, null, null, null, PeopleComposables.CancelRequestButton, composer, 805306368, 506);
        }
        return Unit.INSTANCE;
    }

    public RequestActions(Function1<? super FriendRequest, Unit> function1, FriendRequest friendRequest, boolean z) {
        this.onAccept = (Function1<FriendRequest, Unit>) function1;
        this.request = friendRequest;
        this.enabled = z;
    }
}
