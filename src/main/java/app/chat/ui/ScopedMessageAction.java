package app.chat.ui;

import android.content.Context;
import app.solronix.core.model.Message;
import app.solronix.storage.MessageRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Closes the menu, then saves the media with a callback bound to targetState.
 */
public final class ScopedMessageAction implements Function0 {
    public final E0.q0_2 menuState;
    public final E0.q0_2 targetState;
    public final y9.c_2 scope;
    public final E0.q0_2 pendingState;
    public final Context context;
    public final MessageRepository repository;
    public final Message message;
    public final E0.q0_2 resultState;

    public ScopedMessageAction(E0.q0_2 menuState, E0.q0_2 targetState, y9.c_2 scope, E0.q0_2 pendingState, Context context, MessageRepository repository, Message message, E0.q0_2 resultState) {
        this.menuState = menuState;
        this.targetState = targetState;
        this.scope = scope;
        this.pendingState = pendingState;
        this.context = context;
        this.repository = repository;
        this.message = message;
        this.resultState = resultState;
    }

    @Override
    public final Object invoke() {
        // The menu is hidden before the save starts, so it stays hidden whatever saveMedia does.
        this.menuState.setValue(Boolean.FALSE);
        // A new callback per invoke; the 1 is passed unchanged on every call.
        GestureStateHolder callback = new GestureStateHolder(this.targetState, 1);
        MediaViewerKt.saveMedia(this.scope, this.pendingState, this.context, this.repository, this.message, this.resultState, callback);
        return Unit.INSTANCE;
    }
}
