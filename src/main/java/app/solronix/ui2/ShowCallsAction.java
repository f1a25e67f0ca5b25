/*
 * Callback whose variant picks one of two jobs on a visibility state and a selection state.
 * Variant 0 closes a sheet, clears its selection and cancels editing on the interactor target. Any
 * other variant opens the audience picker for calls, passing the target as a list.
 */
package app.solronix.ui2;

import app.settings.ClipboardLabels;
import java.util.List;

public final class ShowCallsAction implements kotlin.jvm.functions.Function0 {

    public final int variant;

    public final Object target;

    public final androidx.compose.runtime.MutableState visible;

    public final androidx.compose.runtime.MutableState selection;

    public ShowCallsAction(Object target, androidx.compose.runtime.MutableState visible, androidx.compose.runtime.MutableState selection, int variant) {
        this.variant = variant;
        this.target = target;
        this.visible = visible;
        this.selection = selection;
    }

    @Override
    public final Object invoke() {
        androidx.compose.runtime.MutableState selection = this.selection;
        androidx.compose.runtime.MutableState visible = this.visible;
        Object target = this.target;
        // The target's type depends on the variant: a ChatInteractor for 0 and a List otherwise. A
        // mismatched constructor call throws ClassCastException.
        switch (this.variant) {
            case 0:
                Object placeholder = ActiveCallScreenKt.placeholder;
                // The sheet is hidden and the selection cleared before cancelEditing runs, so both
                // are reset even if that call throws.
                visible.setValue(Boolean.FALSE);
                selection.setValue(null);
                ((ChatInteractor) target).cancelEditing();
                return kotlin.Unit.INSTANCE;
            default:
                ClipboardLabels.showAudiencePicker(visible, selection, "calls", "Who can call me", (List) target);
                return kotlin.Unit.INSTANCE;
        }
    }
}
