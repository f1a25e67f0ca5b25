/*
 * Restart lambda for the chat action sheet: it keeps the visibility flag and the ten callbacks it
 * was built with. Each time Compose calls it with a composer, it passes exactly those values to
 * ChatActionsKt.ChatActionSheet. Nothing is computed here, and the callbacks go through untouched
 * and in constructor order.
 */
package app.chat.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ChatScreenContent2 implements Function2 {

    public final boolean visible;

    public final Function0 onDismiss;

    public final Function0 onSearch;

    public final Function0 onMute;

    public final Function0 onPin;

    public final Function0 onArchive;

    public final Function0 onClear;

    public final Function0 onExport;

    public final Function0 onBlock;

    public final Function0 onReport;

    public final Function0 onDelete;

    /**
     * The trailing changed argument is accepted but not stored.
     */
    public ChatScreenContent2(boolean visible, Function0 onDismiss, Function0 onSearch, Function0 onMute, Function0 onPin, Function0 onArchive, Function0 onClear, Function0 onExport, Function0 onBlock, Function0 onReport, Function0 onDelete, int changed) {
        this.visible = visible;
        this.onDismiss = onDismiss;
        this.onSearch = onSearch;
        this.onMute = onMute;
        this.onPin = onPin;
        this.onArchive = onArchive;
        this.onClear = onClear;
        this.onExport = onExport;
        this.onBlock = onBlock;
        this.onReport = onReport;
        this.onDelete = onDelete;
    }

    @Override
    public final Object invoke(Object composerValue, Object flags) {
        Composer composer = (Composer) composerValue;
        ((Number) flags).intValue();
        // The flags passed on come from the constant 49, not from the incoming flags, which are
        // read and then ignored.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49);
        ChatActionsKt.ChatActionSheet(this.visible, this.onDismiss, this.onSearch, this.onMute, this.onPin, this.onArchive, this.onClear, this.onExport, this.onBlock, this.onReport, this.onDelete, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
