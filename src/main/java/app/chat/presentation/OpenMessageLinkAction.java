/*
 * Opens a message's map link in another app through ACTION_VIEW, then clears the view model's
 * action message. If buildMapsUrl returns null, no activity starts, but the message is still
 * cleared.
 */
package app.chat.presentation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import app.solronix.core.model.Message;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenMessageLinkAction implements Function0 {
    
    public final Context context;
    
    public final Message message;
    
    public final ChatViewModel viewModel;
    
    public OpenMessageLinkAction(Context context, Message message, ChatViewModel viewModel) {
        this.context = context;
        this.message = message;
        this.viewModel = viewModel;
    }
    
    @Override
    public final Object invoke() {
        Context context = this.context;
        String s = ChatComposablesKt.buildMapsUrl(this.message);
        if (s != null)
            try {
                Uri uri = Uri.parse(s);
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                context.startActivity(intent);
            } catch (Throwable throwable) {
                ResultKt.createFailure(throwable);
            }
        this.viewModel.setActionMessage(null);
        return Unit.INSTANCE;
    }
}
