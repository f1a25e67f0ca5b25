/*
 * Draws PhotoSendScreen.SendSheet whenever Compose invokes it. Each call passes the stored item
 * list, dismiss callback, per-item content lambda, title and selection callback.
 */
package app.chat.ui;

import java.util.List;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class SendRequestAction implements kotlin.jvm.functions.Function2 {
    public final List items;
    public final kotlin.jvm.functions.Function0 onDismiss;
    /**
     * Three-argument content lambda handed to SendSheet as its third argument without change.
     */
    public final kotlin.jvm.functions.Function3 itemContent;
    public final String title;
    public final kotlin.jvm.functions.Function1 onSelect;

    public SendRequestAction(List list, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function3 function3, String str, kotlin.jvm.functions.Function1 function1, int i) {
        this.items = list;
        this.onDismiss = function0;
        this.itemContent = function3;
        this.title = str;
        this.onSelect = function1;
    }

    @Override
    public final Object invoke(Object composerObject, Object flags) {
        Composer composer = (Composer) composerObject;
        ((Integer) flags).getClass();
        // Unlike most holders here, the flags passed on derive from 49 rather than 1. The incoming
        // flags only pass a null check.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49);
        List list = this.items;
        String str = this.title;
        kotlin.jvm.functions.Function1 function1 = this.onSelect;
        // Arguments follow SendSheet's order: items, dismiss, content, title, select, then the
        // composer and flags.
        PhotoSendScreen.SendSheet(list, this.onDismiss, this.itemContent, str, function1, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
