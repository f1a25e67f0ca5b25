package app.solronix.ui2;

import app.settings.ClipboardLabels;
import java.util.List;

public final class ShowCallsAction implements h9.a_2 {

    public final int variant;

    public final Object target;

    public final E0.q0_2 visible;

    public final E0.q0_2 selection;

    public ShowCallsAction(Object target, E0.q0_2 visible, E0.q0_2 selection, int variant) {
        this.variant = variant;
        this.target = target;
        this.visible = visible;
        this.selection = selection;
    }

    @Override
    public final Object invoke() {
        E0.q0_2 selection = this.selection;
        E0.q0_2 visible = this.visible;
        Object target = this.target;
        switch (this.variant) {
            // Hides the sheet and clears the selection before cancelling the edit; target must be
            // a ChatInteractor in this variant.
            case 0:
                Object placeholder = ActiveCallScreenKt.placeholder;
                visible.setValue(Boolean.FALSE);
                selection.setValue(null);
                ((ChatInteractor) target).cancelEditing();
                return T8.E_2.a;
            default:
                // Any other variant treats target as the List of options for the "calls" picker.
                ClipboardLabels.showOptionPicker(visible, selection, "calls", "Who can call me", (List) target);
                return T8.E_2.a;
        }
    }
}
