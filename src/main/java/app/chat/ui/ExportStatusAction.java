/*
 * Confirm handler for saving a message's media. It closes the dialog and then hands the save to
 * MediaViewerKt.saveMediaOnce, together with the scope, progress and error states, the repository,
 * the message and a StateCallback bound to resultState.
 */
package app.chat.ui;

import android.content.Context;

import app.solronix.core.model.Message;
import app.solronix.storage.MessageRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;

public final class ExportStatusAction implements Function0 {

    public final MutableState dialogState;

    public final MutableState resultState;

    public final CoroutineScope scope;

    public final MutableState progressState;

    public final Context context;

    public final MessageRepository messageRepository;

    public final Message message;

    public final MutableState errorState;

    public ExportStatusAction(MutableState dialogState, MutableState resultState, CoroutineScope scope, MutableState progressState, Context context, MessageRepository messageRepository, Message message, MutableState errorState) {
        this.dialogState = dialogState;
        this.resultState = resultState;
        this.scope = scope;
        this.progressState = progressState;
        this.context = context;
        this.messageRepository = messageRepository;
        this.message = message;
        this.errorState = errorState;
    }

    @Override
    public final Object invoke() {
        // The dialog flag is cleared before the save starts, so the dialog is gone whatever the
        // save's outcome.
        this.dialogState.setValue(Boolean.FALSE);
        // StateCallback is built with resultState and the int 1; what it writes is decided inside
        // StateCallback.
        StateCallback stateCallback = new StateCallback(this.resultState, 1);
        MediaViewerKt.saveMediaOnce(this.scope, this.progressState, this.context, this.messageRepository, this.message, this.errorState, stateCallback);
        return Unit.INSTANCE;
    }
}
