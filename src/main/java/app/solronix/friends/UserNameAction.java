package app.solronix.friends;

import app.solronix.core.model.User;

public final class UserNameAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1<String, kotlin.Unit> onValue;
    public final User user;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String id = this.user.id;
        // Sends the user's id, not a display name, read from the user at invoke time.
        this.onValue.invoke(id);
        return kotlin.Unit.INSTANCE;
    }

    public UserNameAction(kotlin.jvm.functions.Function1<? super String, kotlin.Unit> function1, User user) {
        this.onValue = (kotlin.jvm.functions.Function1<String, kotlin.Unit>) function1;
        this.user = user;
    }
}
