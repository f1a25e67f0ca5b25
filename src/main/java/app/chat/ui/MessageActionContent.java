/*
 * Holds the eleven arguments of MessageContentKt.MessageContent and replays them, with the
 * Composer it is given, whenever it is invoked as a two-argument composable function. It does no
 * work of its own: it reads no state and always returns Unit.
 */
package app.chat.ui;

import androidx.compose.runtime.Composer;
import app.solronix.core.model.Message;
import providers.LinkPreview;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MessageActionContent implements Function2 {
    public final Message message;
    public final long id;
    public final boolean flag;
    public final Function1 onFirst;
    public final Function0 onSecond;
    public final String text;
    public final Function2 content;
    public final Function1 onThird;
    public final Function1 onFourth;
    public final LinkPreview state;
    public final Function1 onFifth;

    public MessageActionContent(Message message, long j, boolean z, Function1 function1, Function0 function0, String str, Function2 function2, Function1 function12, Function1 function13, LinkPreview linkPreview, Function1 function14, int i) {
        this.message = message;
        this.id = j;
        this.flag = z;
        this.onFirst = function1;
        this.onSecond = function0;
        this.text = str;
        this.content = function2;
        this.onThird = function12;
        this.onFourth = function13;
        this.state = linkPreview;
        this.onFifth = function14;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Locals follow MessageContent's parameter order; several are Function1, so swapping two
        // of them would still compile but wire the wrong callbacks.
        Message message = this.message;
        long j = this.id;
        boolean z = this.flag;
        Function1 function1 = this.onFirst;
        Function0 function0 = this.onSecond;
        String str = this.text;
        Function2 function2 = this.content;
        Function1 function12 = this.onThird;
        Function1 function13 = this.onFourth;
        LinkPreview linkPreview = this.state;
        Function1 function14 = this.onFifth;
        // The caller's changed flags are ignored; a fixed value through updateChangedFlags and a
        // trailing 0 are passed instead, so the call receives the same flags every time.
        MessageContentKt.MessageContent(message, j, z, function1, function0, str, function2, function12, function13, linkPreview, function14, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
