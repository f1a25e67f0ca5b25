/*
 * Composable dispatcher with two branches. Type 0 renders OtpAction with the target as a Modifier,
 * and any other type renders ProfileAction with the target as a String. Both branches pass the
 * stored click callback and the Composer.
 */
package app.auth.otp;





import profile.ProfileScreenKt;

import runtime2.UnitValue;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OtpDispatchLambda implements Function2 {

    public final int type;

    public final Object target;

    public final Function0 onClick;

    /**
     * The first int is ignored and the second selects the branch, so the target must be a Modifier
     * for 0 and a String otherwise.
     */
    public OtpDispatchLambda(int i, int i2, Function0 function0, Object obj) {
        this.type = i2;
        this.target = obj;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.type;
        Composer composer = (Composer) obj;

        switch (i) {
            case 0:
                // The second invoke argument is unused, and both branches derive their flags from
                // updateChangedFlags(1).
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                Function0 function0 = this.onClick;
                OtpScreenKt.OtpAction((Modifier) this.target, function0, composer, changedFlags);
                return UnitValue.INSTANCE;

            default:
                String str = (String) this.target;
                Function0 function02 = this.onClick;
                int changedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                ProfileScreenKt.ProfileAction(str, function02, composer, changedFlags2);
                return UnitValue.INSTANCE;
        }
    }
}
