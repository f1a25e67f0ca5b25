/*
 * Provides a no-argument callback whose kind selects one of three actions over three untyped
 * captured objects. Kind 0 clears the view model's action message and sends a message's title,
 * time and content to a four-argument callback, tagged "reminder". Kind 1 asks a ChatInteractor to
 * launch removal of a DailyRecord, passing along a toggle built over a MutableState. Any other
 * kind passes the current values of two states to a two-argument callback.
 */
package app.chat.presentation;

import androidx.compose.runtime.MutableState;
import app.solronix.core.model.DailyRecord;
import app.solronix.core.model.Message;
import app.solronix.ui.PasswordVisibilityToggle;
import app.solronix.ui2.ChatInteractor;
import app.solronix.ui2.RemoveRecordAction;
import app.solronix.ui2.TimeFormats;
import java.time.format.DateTimeFormatter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class ChatDispatchAction implements Function0 {
    
    // selects which of the bundled actions runs
    public final int kind;
    
    /**
     * The types depend on kind: (ChatViewModel, Function4, Message) for 0, (ChatInteractor,
     * DailyRecord, MutableState) for 1, and (Function2, String state, Number state) otherwise. A
     * mismatch fails with ClassCastException only when invoke runs.
     */
    public final Object first, second, third;
    
    public ChatDispatchAction(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
    
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
            ((ChatViewModel)first).setActionMessage(null);
            Function4 function4 = (Function4)second;
            Message message = (Message)third;
            String s = message.title;
            // A null title or content is sent as an empty string, so the callback always receives
            // non-null text.
            if (s == null) {
              s = "";
            }
            String s1 = message.content;
            if (s1 == null) {
              s1 = "";
            }
            function4.invoke("reminder", s, message.time, s1);
            return Unit.INSTANCE;
            case 1:
            ChatInteractor chatInteractor = (ChatInteractor)first;
            DailyRecord dailyRecord = (DailyRecord)second;
            PasswordVisibilityToggle toggle = new PasswordVisibilityToggle((MutableState)third, 3);
            chatInteractor.launchAction(new RemoveRecordAction(chatInteractor, dailyRecord, toggle, null));
            return Unit.INSTANCE;
            default:
            DateTimeFormatter dateTimeFormatter = TimeFormats.FORMATTER;
            MutableState mutableState1 = (MutableState)second;
            MutableState mutableState2 = (MutableState)third;
            ((Function2)first).invoke((String)mutableState1.getValue(), ((Number)mutableState2.getValue()).intValue());
            return Unit.INSTANCE;
        }
    }
}
