/*
 * Calls ChatInfoRow with the captured values and the given Composer, building the changed flags
 * from the stored flags each time. Returns Unit.
 */
package app.chat.presentation;





import runtime2.UnitValue;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MessageSendLambda implements Function2 {
    /**
     * Passed as ChatInfoRow's first argument.
     */
    public final ImageVector store;
    public final String chatId;
    public final String text;
    public final Function0 onSent;
    public final boolean enabled;
    public final int flags;
    /**
     * Passed as ChatInfoRow's final argument, after the changed flags.
     */
    public final int count;

    public MessageSendLambda(ImageVector store, String chatId, String text, Function0 function0, boolean z, int i, int i3) {
        this.store = store;
        this.chatId = chatId;
        this.text = text;
        this.onSent = function0;
        this.enabled = z;
        this.flags = i;
        this.count = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The stored flags are OR'ed with 1 first; for example, stored 4 becomes 5 before
        // updateChangedFlags.
        int iUpdateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ImageVector store = this.store;
        String chatId = this.chatId;
        String text = this.text;
        boolean z = this.enabled;
        int i = this.count;
        ChatInfoKt.ChatInfoRow(store, chatId, text, this.onSent, z, composer, iUpdateChangedFlags, i);
        return UnitValue.INSTANCE;
    }
}
