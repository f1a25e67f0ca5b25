/*
 * Restart lambda for a text field section. It keeps the label, value, enabled flag, hint, click
 * callback, a three-argument content lambda and the original change flags, and replays them into
 * CategoryLabels.textFieldSection.
 */
package app.solronix.ui2;

import runtime2.UnitValue;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TextFieldContent implements Function2 {

    public final String label;

    public final String value;

    public final boolean enabled;

    public final String hint;

    public final Function0 onClick;

    public final Function3 content;

    public final int changed;

    public TextFieldContent(String label, String value, boolean enabled, String hint, Function0 onClick, Function3 content, int changed) {
        this.label = label;
        this.value = value;
        this.enabled = enabled;
        this.hint = hint;
        this.onClick = onClick;
        this.content = content;
        this.changed = changed;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Or-ing in the lowest bit forces the restarted section to run, while the original flags
        // keep their per-parameter change information.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        CategoryLabels.textFieldSection(this.label, this.value, this.enabled, this.hint, this.onClick, this.content, composer, flags);
        return UnitValue.INSTANCE;
    }
}
