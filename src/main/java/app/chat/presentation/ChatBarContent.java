/*
 * Adapts SelectionActionRow to Compose's (Composer, Int) content-lambda shape. Each call forwards
 * the seven callbacks and the flag captured at construction, unchanged. The constructor's changed
 * argument is not stored.
 */
package app.chat.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChatBarContent implements Function2 {
    
    /**
     * The callbacks are passed on by position, action1 through action7, with flag placed between
     * action5 and action6. Their order must match SelectionActionRow's parameter list, because the
     * compiler cannot catch two swapped Function0 values.
     */
    public final Function0 action1, action2, action3, action4, action5, action6, action7;
    
    public final boolean flag;
    
    public ChatBarContent(Function0 action1, Function0 action2, Function0 action3, Function0 action4, Function0 action5, boolean flag, Function0 action6, Function0 action7, int changed) {
        this.action1 = action1;
        this.action2 = action2;
        this.action3 = action3;
        this.action4 = action4;
        this.action5 = action5;
        this.flag = flag;
        this.action6 = action6;
        this.action7 = action7;
    }
    
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        Composer composer = (Composer)composerArg;
        // The flags passed on come from the fixed constant, not from changedArg.
        int $composer = RecomposeScopeImplKt.updateChangedFlags(385);
        Function0 func1 = action1;
        Function0 func2 = action2;
        Function0 func3 = action3;
        Function0 func4 = action4;
        Function0 func5 = action5;
        Function0 func6 = action6;
        ChatComposablesKt.SelectionActionRow(
                func1,
                func2,
                func3,
                func4,
                func5,
                flag,
                func6,
                action7,
                (Composer)composer,$composer);
        return Unit.INSTANCE;
    }
}
