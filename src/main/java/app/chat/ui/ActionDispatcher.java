/*
 * Wraps four zero-argument click actions in one Function0, choosing between them by kind, with two
 * untyped captured values whose types depend on kind. invoke casts first and second to the types
 * its branch expects, so a mismatched pair fails with ClassCastException only when the action
 * runs, not when it is built.
 */
package app.chat.ui;

import android.net.Uri;

import app.solronix.navigation.ChatRouteHandler;
import app.solronix.core.model.Conversation;
import app.solronix.core.model.FriendRequest;
import app.solronix.core.model.User;
import runtime2.UnitValue;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionDispatcher implements Function0 {
    public final Object first;
    public final Object second;
    /**
     * Selects the branch in invoke: 0, 1 and 2 each have their own case, and any other value falls
     * to the friend-request branch.
     */
    public final int kind;
    public ActionDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                User user;
                // Kind 0: second must be a User. A Contact is built from its display name and
                // avatar URL and handed to the Function1 in first.
                Contact contact = new Contact((user=(User)second).displayName(), user.avatarUrl);
                ((Function1)first).invoke(contact);
                return UnitValue.INSTANCE;
            }
            case 1: {
                ((MutableState)second).setValue((Uri)first);
                return UnitValue.INSTANCE;
            }
            case 2: {
                String conversationId = ((Conversation)second).id;
                ((ChatRouteHandler)first).invoke(conversationId);
                return UnitValue.INSTANCE;
            }
            default: {
                ((Function1)first).invoke((FriendRequest)second);
                return UnitValue.INSTANCE;
            }
        }
    }
}
