/*
 * Re-invokes ForwardSheetKt.RecentChatsSection with the captured recent chats, selected ids and
 * selection callback, so Compose can run that call again on its own.
 */
package app.chat.ui;

import runtime2.UnitValue;

import java.util.List;
import java.util.Set;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListContent implements Function2 {
    public final List recentChats;
    public final Set selectedIds;
    public final Function1 onSelect;
    public ListContent(List recentChats, Set selectedIds, Function1 onSelect, int changedFlags) {
        this.recentChats = recentChats; this.selectedIds = selectedIds; this.onSelect = onSelect;
    }
    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags passed on are derived from the constant 1 alone, not from the changedFlags
        // given to the constructor.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        Set selected = selectedIds;
        Function1 onSelectCallback = onSelect;
        ForwardSheetKt.RecentChatsSection(recentChats, selected, onSelectCallback, composer, changed);
        return UnitValue.INSTANCE;
    }
}
