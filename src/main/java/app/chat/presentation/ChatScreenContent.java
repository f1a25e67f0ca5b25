/*
 * Wraps a call to MessageBubble in Compose's (Composer, Int) content-lambda form. It captures one
 * message, its display text, a highlight flag, one single-argument callback and twenty-three
 * no-argument callbacks. Each invocation forwards them in constructor order. The incoming changed
 * value and the constructor's last argument are both dropped, and a fixed value goes through
 * updateChangedFlags instead.
 */
package app.chat.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.solronix.core.model.Message;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChatScreenContent implements Function2 {
    
    public final boolean highlighted;
    
    /**
     * These are named only by position. Because action3 is the only Function1, its slot is the one
     * place where the type checker would catch a misordering. Any two of these Function0 fields
     * could be swapped and still compile, yet a gesture would then reach the wrong handler.
     */
    public final Function0 action1, action2, action4, action5, action6, action7, action8, action9, action10, action11, action12, action13, action14, action15, action16,
        action17, action18, action19, action20, action21, action22, action23, action24;
    
    public final Function1 action3;
    
    public final Message message;
    
    public final String text;
    
    /**
     * The parameter order must match MessageBubble's parameter order exactly, because invoke
     * forwards the fields in this sequence. $$changed2 is not kept.
     */
    public ChatScreenContent(Message message, String text, boolean highlighted, Function0 action1, Function0 action2, Function1 action3, Function0 action4,
                             Function0 action5, Function0 action6, Function0 action7, Function0 action8, Function0 action9, Function0 action10, Function0 action11,
                             Function0 action12, Function0 action13, Function0 action14, Function0 action15, Function0 action16, Function0 action17,
                             Function0 action18, Function0 action19, Function0 action20, Function0 action21, Function0 action22, Function0 action23,
                             Function0 action24, int $$changed2) {
        // None of the values is null-checked, so a null callback reaches MessageBubble unchanged.
        this.message = message;
        this.text = text;
        this.highlighted = highlighted;
        this.action1 = action1;
        this.action2 = action2;
        this.action3 = action3;
        this.action4 = action4;
        this.action5 = action5;
        this.action6 = action6;
        this.action7 = action7;
        this.action8 = action8;
        this.action9 = action9;
        this.action10 = action10;
        this.action11 = action11;
        this.action12 = action12;
        this.action13 = action13;
        this.action14 = action14;
        this.action15 = action15;
        this.action16 = action16;
        this.action17 = action17;
        this.action18 = action18;
        this.action19 = action19;
        this.action20 = action20;
        this.action21 = action21;
        this.action22 = action22;
        this.action23 = action23;
        this.action24 = action24;
    }
    
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        Composer composer = (Composer)composerArg;
        int $composer = RecomposeScopeImplKt.updateChangedFlags(1);
        ChatComposablesKt.MessageBubble(message, text, highlighted, action1, action2, action3, action4, action5,
                action6, action7, action8, action9, action10, action11, action12, action13, action14, action15, action16,
                action17, action18, action19, action20, action21, action22, action23, action24,
                composer, $composer);
        return Unit.INSTANCE;
    }
}
