/*
 * Restart lambda for one action chip that replays ChatActionsKt.ChatActionChip with the stored
 * icon, click handler and label.
 */
package app.chat.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class InputFieldContent implements Function2 {

    public final int changed;

    public final ImageVector icon;

    public final Function0 onClick;

    public final String label;

    /**
     * Here changed comes first, unlike in most sibling lambdas.
     */
    public InputFieldContent(int changed, ImageVector icon, Function0 onClick, String label) {
        this.changed = changed;
        this.icon = icon;
        this.onClick = onClick;
        this.label = label;
    }

    @Override
    public final Object invoke(Object composerValue, Object flags) {
        Composer composer = (Composer) composerValue;
        ((Number) flags).intValue();
        // Stored bits OR 1; for example, 4 becomes 5 before normalizing.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ImageVector icon = this.icon;
        Function0 onClick = this.onClick;
        // ChatActionChip takes the flags and composer first and the label last, which differs from
        // the field order.
        ChatActionsKt.ChatActionChip(updatedFlags, composer, icon, onClick, this.label);
        return Unit.INSTANCE;
    }
}
