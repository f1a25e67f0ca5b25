/*
 * Menu action that closes a menu and starts saving a message's media through
 * MediaViewerKt.saveMedia. Unlike MessageSendAction, the callback given to saveMedia here is a
 * GestureStateHolder bound to targetState rather than a SaveHelper.
 */
package app.chat.ui;

import android.content.Context;
import app.solronix.core.model.Message;
import app.solronix.storage.MessageRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScopedMessageAction implements Function0 {
    public final androidx.compose.runtime.MutableState menuState;
    public final androidx.compose.runtime.MutableState targetState;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final androidx.compose.runtime.MutableState pendingState;
    public final Context context;
    public final MessageRepository repository;
    public final Message message;
    public final androidx.compose.runtime.MutableState resultState;

    public ScopedMessageAction(androidx.compose.runtime.MutableState menuState, androidx.compose.runtime.MutableState targetState, kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.MutableState pendingState, Context context, MessageRepository repository, Message message, androidx.compose.runtime.MutableState resultState) {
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
        // The menu is closed first, so it is hidden before any save work starts and stays hidden
        // if saveMedia throws.
        this.menuState.setValue(Boolean.FALSE);
        // The holder is built per click around targetState and the constant 1. saveMedia receives
        // it together with the scope, the pending and result states, and the repository captured
        // from the caller.
        GestureStateHolder callback = new GestureStateHolder(this.targetState, 1);
        MediaViewerKt.saveMedia(this.scope, this.pendingState, this.context, this.repository, this.message, this.resultState, callback);
        return Unit.INSTANCE;
    }
}
