/*
 * Composable content for the shared-groups summary card. It builds the supporting line from the
 * conversation count or a syncing notice, then calls TodayScreen.SummaryCard with the Group icon,
 * debtColor and a click action remembered around onOpen.
 */
package app.solronix.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.nav.TasksHandler;

public final class SharedGroupsSection implements Function2 {
    public final int conversationCount;
    public final Function1<String, Unit> onOpen;
    public final boolean syncing;

    public SharedGroupsSection(int conversationCount, Function1 function1, boolean syncing) {
        this.syncing = syncing;
        this.conversationCount = conversationCount;
        this.onOpen = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Low two bits of obj2 equal to 2, together with a skipping composer, skip the group. For
        // example, 2 & 3 = 2 skips, while 3 & 3 = 3 or 1 & 3 = 1 draws the card.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Syncing takes precedence over the count. For example, syncing false with a count of
            // 4 gives "4 conversations · Open your circles", and a count of 1 still uses the
            // plural form.
            String supportingText = this.syncing ? "Syncing\u2026" : new StringBuilder().append(this.conversationCount).append(" conversations \u00b7 Open your circles").toString();
            androidx.compose.ui.graphics.vector.ImageVector groups = androidx.compose.material.icons.filled.GroupKt.getGroup(androidx.compose.material.icons.Icons.Filled.INSTANCE);
            long color = TodayScreen.debtColor;
            composer.startReplaceGroup(-368015688);
            // The TasksHandler is rebuilt only when onOpen changes or nothing is stored yet, so
            // the card keeps the same click callback across recompositions.
            boolean changedInstance = composer.changed(this.onOpen);
            Object rememberedValue = composer.rememberedValue();
            if (changedInstance || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                rememberedValue = new TasksHandler(this.onOpen, 1);
                composer.updateRememberedValue(rememberedValue);
            }
            composer.endReplaceGroup();
            TodayScreen.SummaryCard("Shared groups & circles", supportingText, groups, color, (Function0) rememberedValue, composer, 3078);
        }
        return Unit.INSTANCE;
    }
}
