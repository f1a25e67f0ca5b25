/*
 * Holds the arguments of one SelectionDispatcher.renderBar call and repeats that call each time it
 * is invoked with a Composer.
 */
package app.chat.ui;

public final class AttachmentLambda implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.graphics.vector.ImageVector $icon;
    public final String $label;
    public final kotlin.jvm.functions.Function0 $onClick;
    public final androidx.compose.ui.Modifier $modifier;
    public final boolean $enabled;
    public final String $subtitle;

    /**
     * The trailing int is accepted but not kept.
     */
    public AttachmentLambda(androidx.compose.ui.graphics.vector.ImageVector imageVector, String str, kotlin.jvm.functions.Function0 function0, androidx.compose.ui.Modifier modifier, boolean z, String str2, int i) {
        this.$icon = imageVector;
        this.$label = str;
        this.$onClick = function0;
        this.$modifier = modifier;
        this.$enabled = z;
        this.$subtitle = str2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        // The int passed to invoke is ignored, and flags are always rebuilt from the constant 1.
        // The other captured values are forwarded in constructor order, followed by the Composer.
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        boolean z = this.$enabled;
        String str = this.$subtitle;
        SelectionDispatcher.renderBar(this.$icon, this.$label, this.$onClick, this.$modifier, z, str, composer2, updateChangedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
