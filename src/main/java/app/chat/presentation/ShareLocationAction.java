/*
 * Provides a no-argument callback with two actions chosen by kind. Kind 0 shares a message's map
 * link as plain text through the system chooser titled "Share location", then clears the view
 * model's action message; with no link, only the clear happens. Any other kind flips a Boolean
 * state, and when the new value is true it hides the software keyboard and clears focus.
 */
package app.chat.presentation;

import android.content.Context;
import android.content.Intent;
import androidx.compose.runtime.MutableState;
import app.chat.ui.EmojiCategory;
import app.chat.ui.SelectionDispatcher;
import app.solronix.core.model.Message;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShareLocationAction implements Function0 {
    
    // selects which of the bundled actions runs
    public final int kind;
    
    /**
     * The types depend on kind: (Context, Message, ChatViewModel) for 0, and
     * (SoftwareKeyboardController or null, FocusManager, Boolean state) otherwise.
     */
    public final Object first, second, third;
    
    public ShareLocationAction(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
    
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
            Context context = (Context)first;
            String s = ChatComposablesKt.buildMapsUrl((Message)second);
            if (s != null) {
              Intent intent = new Intent("android.intent.action.SEND");
              intent.setType("text/plain");
              intent.putExtra("android.intent.extra.TEXT", s);
              try {
                // createChooser always shows the picker, even when a default share target exists.
                context.startActivity(Intent.createChooser(intent, "Share location"));
              } catch (Throwable throwable) {
                ResultKt.createFailure(throwable);
              } 
            } 
            ((ChatViewModel)third).setActionMessage(null);
            return Unit.INSTANCE;
            default:
            List<EmojiCategory> list = SelectionDispatcher.EMOJI_CATEGORIES;
            MutableState<Boolean> mutableState = (MutableState)third;
            // XOR with true negates the value. A null or non-Boolean state throws on unboxing.
            Boolean bool = ((Boolean) mutableState.getValue()).booleanValue() ^ true;
            mutableState.setValue(Boolean.valueOf(bool));
            // The state is read again after the write. The keyboard is hidden and focus cleared
            // only when the toggle turns on; turning it off leaves focus where it is. The
            // controller may be null and is checked, but the focus manager is used directly.
            if(((Boolean) mutableState.getValue()).booleanValue()) {
                androidx.compose.ui.platform.SoftwareKeyboardController controller = (androidx.compose.ui.platform.SoftwareKeyboardController)first;
                if (controller != null)
                    controller.hide();
                ((androidx.compose.ui.focus.FocusManager)second).clearFocus(false);
            }
            return Unit.INSTANCE;
        }
    }
}
