/*
 * Dispatches one of three actions by kind, reusing two untyped fields in different roles. Kind 0
 * stores a direction's position in an int state, kind 1 passes a friend's user id to a callback,
 * and every other kind passes a friend request to a callback.
 */
package app.calls2;

import app.solronix.core.model.Friend;
import app.solronix.core.model.FriendRequest;
import runtime2.UnitValue;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FriendCallbackAction implements Function0 {
    public final int $kind;
    /**
     * For kind 0 this holds a CallDirection; for every other kind it holds a one-argument
     * callback.
     */
    public final Object $callback;
    public final Object $value;

    public FriendCallbackAction(int kind, Object callback, Object value) {
        this.$kind = kind;
        this.$callback = callback;
        this.$value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.$kind) {
            // The int state receives the enum constant's declaration position; for example, the
            // third constant stores 2.
            case 0: {
                int ordinal = ((CallDirection) this.$callback).ordinal();
                ((androidx.compose.runtime.MutableIntState) this.$value).setIntValue(ordinal);
                return UnitValue.INSTANCE;
            }
            case 1: {
                // The callback receives only the id string, not the Friend object. A Friend whose
                // user is null throws here before the callback runs.
                String id = ((Friend) this.$value).user.id;
                ((Function1) this.$callback).invoke(id);
                return UnitValue.INSTANCE;
            }
            // The cast to FriendRequest throws if the value has another type; a null value passes
            // the cast.
            default:
                ((Function1) this.$callback).invoke((FriendRequest) this.$value);
                return UnitValue.INSTANCE;
        }
    }
}
