/*
 * Click action that passes the captured user's id, not its name, to the stored String callback.
 */
package app.solronix.friends;

import app.solronix.core.model.User;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class UserNameAction implements Function0 {
    public final Function1<String, Unit> onValue;
    public final User user;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A null user makes this field read throw a NullPointerException when the action runs, not
        // at construction.
        String id = this.user.id;
        this.onValue.invoke(id);
        return Unit.INSTANCE;
    }

    public UserNameAction(Function1<? super String, Unit> function1, User user) {
        this.onValue = (Function1<String, Unit>) function1;
        this.user = user;
    }
}
