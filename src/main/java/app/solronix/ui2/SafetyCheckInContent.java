/*
 * Captures a SafetyCheckIn, an enabled flag and confirm and dismiss callbacks, so
 * ScreenHelpers.SafetyCheckInDialog can be called later through the two-argument function shape.
 */
package app.solronix.ui2;

import app.solronix.core.model.SafetyCheckIn;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SafetyCheckInContent implements Function2 {
    public final SafetyCheckIn checkIn;
    public final boolean enabled;
    public final Function0 onConfirm;
    public final Function0 onDismiss;

    public SafetyCheckInContent(SafetyCheckIn safetyCheckIn, boolean enabled, Function0 function0, Function0 function02, int i) {
        this.checkIn = safetyCheckIn;
        this.enabled = enabled;
        this.onConfirm = function0;
        this.onDismiss = function02;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // The flags are rebuilt from the fixed value 1, and obj2 is not read. The callbacks reach
        // the dialog exactly as captured at construction.
        ScreenHelpers.SafetyCheckInDialog(this.checkIn, this.enabled, this.onConfirm, this.onDismiss, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
