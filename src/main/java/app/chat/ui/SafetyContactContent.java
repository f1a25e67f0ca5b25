/*
 * Restart lambda shared by two list rows. Kind 0 redraws a forward recipient through
 * ForwardSheetKt.RecipientItem, and any other kind redraws a safety contact through
 * SafetyContactsKt.SafetyContactItem. Both branches pass the same enabled flag, onDismiss callback
 * and flags; only the cast of item and the callee differ.
 */
package app.chat.ui;

import app.chat.presentation.ForwardDestination;
import app.solronix.core.model.SafetyContact;
import app.solronix.ui2.SafetyContactsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class SafetyContactContent implements Function2 {

    public final int kind;

    public final Object item;

    public final boolean enabled;

    public final Function0 onDismiss;

    /**
     * kind comes last and changed is dropped; item must match kind, or the cast in invoke throws a
     * ClassCastException.
     */
    public SafetyContactContent(Object item, boolean enabled, Function0 onDismiss, int changed, int kind) {
        this.kind = kind;
        this.item = item;
        this.enabled = enabled;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composerValue, Object flags) {
        Composer composer = (Composer) composerValue;
        ((Number) flags).intValue();
        // Computed once from the constant 1 and shared by both branches.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        switch (this.kind) {
            case 0:
                ForwardSheetKt.RecipientItem((ForwardDestination) this.item, this.enabled, this.onDismiss, composer, updatedFlags);
                return Unit.INSTANCE;
            default:
                boolean enabled = this.enabled;
                Function0 onDismiss = this.onDismiss;
                SafetyContactsKt.SafetyContactItem((SafetyContact) this.item, enabled, onDismiss, composer, updatedFlags);
                return Unit.INSTANCE;
        }
    }
}
