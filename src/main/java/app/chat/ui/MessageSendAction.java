/*
 * Menu action that closes a menu and starts saving a message's media. It captures the states,
 * scope, repository and context it needs. It hands them, with a SaveHelper for the same context
 * and message, to MediaViewerKt.saveMedia, which carries out the save.
 */
package app.chat.ui;

import android.content.Context;
import app.solronix.core.model.Message;
import app.solronix.storage.MessageRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MessageSendAction implements Function0 {
    public final androidx.compose.runtime.MutableState menuState;
    public final Context context;
    public final Message message;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final androidx.compose.runtime.MutableState pendingState;
    public final MessageRepository repository;
    public final androidx.compose.runtime.MutableState resultState;

    public MessageSendAction(androidx.compose.runtime.MutableState menuState, Context context, Message message, kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.MutableState pendingState, MessageRepository repository, androidx.compose.runtime.MutableState resultState) {
        this.menuState = menuState;
        this.context = context;
        this.message = message;
        this.scope = scope;
        this.pendingState = pendingState;
        this.repository = repository;
        this.resultState = resultState;
    }

    @Override
    public final Object invoke() {
        // The menu flag is cleared before the save starts, so the menu is already closed even if
        // saveMedia throws.
        this.menuState.setValue(Boolean.FALSE);
        Message message = this.message;
        Context context = this.context;
        // A new helper is made on every click, bound to this click's context and message.
        SaveHelper saveHelper = new SaveHelper(context, message);
        MediaViewerKt.saveMedia(this.scope, this.pendingState, context, this.repository, message, this.resultState, saveHelper);
        return Unit.INSTANCE;
    }
}
