/*
 * Replays SelectionDispatcher.renderInput with a captured click callback, icon, content
 * description and enabled flag, keeping the caller's original change and default bit masks.
 */
package app.chat.ui;

public final class ToolbarLambda implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 $onClick;
    public final androidx.compose.ui.graphics.vector.ImageVector $icon;
    public final String $contentDescription;
    public final boolean $enabled;
    public final int $$changed;
    public final int $$default;

    public ToolbarLambda(kotlin.jvm.functions.Function0 function0, androidx.compose.ui.graphics.vector.ImageVector imageVector, String str, boolean z, int i, int i2) {
        this.$onClick = function0;
        this.$icon = imageVector;
        this.$contentDescription = str;
        this.$enabled = z;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        // Bit 0 is ORed into the stored flags so the other bits from the original call carry over.
        // The stored $$default mask is passed last, after the Composer and the flags.
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        androidx.compose.ui.graphics.vector.ImageVector imageVector = this.$icon;
        String str = this.$contentDescription;
        boolean z = this.$enabled;
        int i = this.$$default;
        SelectionDispatcher.renderInput(this.$onClick, imageVector, str, z, composer2, updateChangedFlags, i);
        return kotlin.Unit.INSTANCE;
    }
}
