/*
 * One class serves two composable bodies, and the constructor used sets kind. The Function0
 * constructor gives kind 0 and renders savedMessageActions from three callbacks. The SavedMessage
 * constructor gives kind 1 and renders a SavedMessageRow for that message with copy and delete
 * callbacks. $item holds either the third callback or the message, so its cast must match kind.
 */
package app.settings;

import app.solronix.core.model.SavedMessage;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SavedMessageActionContent implements Function2 {
    public final Function0 $copy;
    public final Function0 $delete;
    public final Object $item;
    public final int kind;

    public SavedMessageActionContent(Function0 function0, Function0 function02, Function0 function03, int i) {
        this.kind = 0;
        this.$copy = function0;
        this.$delete = function02;
        this.$item = function03;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Any kind other than 0 takes the row branch. Both branches pass a value from
        // updateChangedFlags instead of the incoming argument.
        switch (i) {
            case 0:
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                Function0 function0 = this.$delete;
                Function0 function02 = (Function0) this.$item;
                NavigationUtils.savedMessageActions(this.$copy, function0, function02, composer, flags);
                break;
            default:
                int flags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                SavedMessagesKt.SavedMessageRow((SavedMessage) this.$item, this.$copy, this.$delete, composer, flags2);
                break;
        }
        return Unit.INSTANCE;
    }

    public SavedMessageActionContent(SavedMessage savedMessage, Function0 function0, Function0 function02, int i) {
        this.kind = 1;
        this.$item = savedMessage;
        this.$copy = function0;
        this.$delete = function02;
    }
}
