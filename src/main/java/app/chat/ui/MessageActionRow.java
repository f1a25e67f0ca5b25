/*
 * Replays a PhotoGrid call for one Message and two callbacks when invoked as a two-argument
 * composable function with a Composer.
 */
package app.chat.ui;

import androidx.compose.runtime.Composer;
import app.solronix.core.model.Message;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MessageActionRow implements Function2 {
    public final Message message;
    public final Function0 onA;
    public final Function0 onB;
    public final int flags;

    public MessageActionRow(Message message, Function0 function0, Function0 function02, int i) {
        this.message = message;
        this.onA = function0;
        this.onB = function02;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        Message message = this.message;
        Function0 function0 = this.onA;
        Function0 function02 = this.onB;
        // The stored flags are ORed with 1 before updateChangedFlags, so the lowest bit is always
        // set; stored flags 6 give 7, and 7 stays 7.
        MessageContentKt.PhotoGrid(message, function0, function02, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
