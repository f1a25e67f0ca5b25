/*
 * Recomposition callback that calls MyQrScreen again with the dismiss, result and cancel callbacks
 * and the view model captured at construction, using the composer it is handed.
 */
package app.feature.qr;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


public final class ProfileQrDialogLambda implements Function2 {
    public final Function0 onDismiss;
    public final Function1 onResult;
    public final Function0 onCancel;
    public final MyQrViewModel sharer;

    public ProfileQrDialogLambda(Function0 onDismiss, Function1 onResult, Function0 onCancel, MyQrViewModel sharer, int flags) {
        this.onDismiss = onDismiss;
        this.onResult = onResult;
        this.onCancel = onCancel;
        this.sharer = sharer;
    }

    public final Object invoke(Object composer, Object flags) {
        androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
        ((Integer) flags).intValue();

        // The changed flags come from a constant 1 rather than a stored value, so every replay
        // passes MyQrScreen the same flag word.
        int flags_2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        Function0 onCancelFunc = this.onCancel;
        MyQrViewModel sharer = this.sharer;
        MyQrScreenKt.MyQrScreen(onDismiss, onResult, onCancelFunc, sharer, c, flags_2);

        return Unit.INSTANCE;
    }
}
