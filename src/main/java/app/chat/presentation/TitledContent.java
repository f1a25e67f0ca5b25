/*
 * Calls ClickableTextLabel in Compose's (Composer, Int) shape with the captured text and click
 * callback. It merges 1 into the stored changed bits on each call.
 */
package app.chat.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TitledContent implements Function2 {
    
    public final String text;
    
    public final Function0 onClick;
    
    public final int changed;
    
    public TitledContent (String string, Function0 oc, int changed) {
        this.text = string;
        this.onClick = oc;
        this.changed = changed;
    }
    
    
    @Override
    public final Object invoke(Object composerArg,  Object changedArg) {
        Composer composer = (Composer)composerArg;
        // Throws NullPointerException if changedArg is null; its value is otherwise ignored.
        changedArg.getClass();
        int $changed =  RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        String str = this.text;
        Function0 oc = this.onClick;
        ChatComposablesKt.ClickableTextLabel(str, oc, composer, $changed);
        return Unit.INSTANCE;
    }
}
