/*
 * Marks a message as selected by storing it in a MutableState, then clears the view model's action
 * message. The same Message captured at construction is stored on every call, so repeated calls
 * leave the same result.
 */
package app.chat.presentation;

import androidx.compose.runtime.MutableState;
import app.solronix.core.model.Message;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;

public final class SelectMessageAction implements Function0 {
    
    public final ChatViewModel viewModel;
    
    public final Message message;
    
    public final MutableState selectedMessage;
    
    public SelectMessageAction (Message message, ChatViewModel viewModel, MutableState selectedMessage) {
        this.message = message;
        this.viewModel = viewModel;
        this.selectedMessage = selectedMessage;
    }
    
    @Override
    public final Object invoke() {
        final Regex MAP_LINK_PATTERN = ChatComposablesKt.MAP_LINK_PATTERN;
        Message message1 =  message;
        MutableState mutableState = selectedMessage;
        mutableState.setValue(message1);
        viewModel.setActionMessage(null);
        return Unit.INSTANCE;
    }
}
