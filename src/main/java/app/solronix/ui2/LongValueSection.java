/*
 * Recomposition entry point that calls HomeScreenKt.SummaryCard again with the title, subtitle,
 * icon, color and click callback captured at construction. This lets the card be recomposed on its
 * own.
 */
package app.solronix.ui2;

public final class LongValueSection implements kotlin.jvm.functions.Function2 {

    public final String title;

    public final String subtitle;

    public final androidx.compose.ui.graphics.vector.ImageVector icon;

    public final long color;

    public final kotlin.jvm.functions.Function0 onClick;

    public final int changed;

    public LongValueSection(String title, String subtitle, androidx.compose.ui.graphics.vector.ImageVector icon, long color, kotlin.jvm.functions.Function0 onClick, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.color = color;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The stored flags get bit 0 set before updateChangedFlags, so for example 4 becomes 5.
        // The same result is sent on every re-invocation.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        String str = this.title;
        androidx.compose.ui.graphics.vector.ImageVector icon = this.icon;
        long color = this.color;
        kotlin.jvm.functions.Function0 onClick = this.onClick;
        HomeScreenKt.SummaryCard(str, this.subtitle, icon, color, onClick, composer, updatedChanged);
        return kotlin.Unit.INSTANCE;
    }
}
