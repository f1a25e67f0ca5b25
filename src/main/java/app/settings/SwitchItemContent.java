/*
 * Function2 wrapper that recomposes switchRow with its captured text, enabled flag, click
 * callback, subtitle, icon and value. Unlike the sibling wrappers, it keeps both trailing
 * constructor ints. flags is ORed with 1 before going through updateChangedFlags, and registry is
 * passed on unchanged.
 */
package app.settings;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchItemContent implements Function2 {
    public final boolean $enabled;
    public final Function1 $onClick;
    public final String $subtitle;
    public final String $text;
    public final boolean $value;
    public final ImageVector $vector;
    public final int flags;
    public final int registry;

    public SwitchItemContent(String str, boolean z, Function1 function1, String str2, ImageVector imageVector, boolean z2, int i, int i2) {
        this.$text = str;
        this.$enabled = z;
        this.$onClick = function1;
        this.$subtitle = str2;
        this.$vector = imageVector;
        this.$value = z2;
        this.flags = i;
        this.registry = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // For example, flags 6 gives 6 | 1 = 7 as the input to updateChangedFlags. A flags value
        // that already has bit 0 set is left unchanged by the OR.
        int $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        SettingsComponents.switchRow(this.$text, this.$enabled, this.$onClick, this.$subtitle, this.$vector, this.$value, composer, $changed, this.registry);
        return Unit.INSTANCE;
    }
}
