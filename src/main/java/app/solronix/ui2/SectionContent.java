/*
 * Restart lambda that replays its stored view model and original change flags into
 * CategoryLabels.sectionContent. The force bit is set so the section runs instead of skipping, and
 * the flags supplied at invocation are only unboxed.
 */
package app.solronix.ui2;

import runtime2.UnitValue;
import kotlin.jvm.functions.Function2;

public final class SectionContent implements Function2 {

    public final int changed;

    public final ChatInteractor viewModel;

    public SectionContent(ChatInteractor viewModel, int changed) {
        this.viewModel = viewModel;
        this.changed = changed;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        CategoryLabels.sectionContent(this.viewModel, (androidx.compose.runtime.Composer) composerArg, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return UnitValue.INSTANCE;
    }
}
