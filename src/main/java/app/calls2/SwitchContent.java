/*
 * Replays the labelled switch composable on restart. The icon, label, checked, read-only and
 * enabled flags, toggle callback, stored flags and defaults mask all go to
 * ActiveCallScreenKt.SwitchContent.
 */
package app.calls2;

import runtime2.UnitValue;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwitchContent implements Function2 {
    public final ImageVector $icon;
    public final String $label;
    public final boolean $checked;
    public final boolean $readOnly;
    public final boolean $enabled;
    public final Function0 $onToggle;
    public final int $$changed;
    public final int $defaults;

    /**
     * Both changed and defaults are stored, unlike in the sibling wrappers that rebuild their
     * flags from constants.
     */
    public SwitchContent(ImageVector imageVector, String label, boolean checked, boolean readOnly, boolean enabled, Function0 onToggle, int changed, int defaults) {
        this.$icon = imageVector;
        this.$label = label;
        this.$checked = checked;
        this.$readOnly = readOnly;
        this.$enabled = enabled;
        this.$onToggle = onToggle;
        this.$$changed = changed;
        this.$defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // The stored flags get their lowest bit set before conversion; for example, 6 becomes 7.
        // The flags that arrive with the call are only type-checked.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // The defaults mask is passed through unchanged after the composer and flags, so the
        // callee sees the same defaults on every restart.
        ActiveCallScreenKt.SwitchContent(this.$icon, this.$label, this.$checked, this.$readOnly, this.$enabled, this.$onToggle, composer, changedFlags, this.$defaults);
        return UnitValue.INSTANCE;
    }
}
