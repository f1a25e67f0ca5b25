package app.feature.qr;

import A0.a2_2;
import E0.k_2;
import T8.Unit;
import h9.Function0;
import h9.Function1;
import h9.Function2;

/**
 * Calls MyQrScreen with the stored callbacks and view model.
 */
public final class ProfileQrDialogLambda implements Function2 {
    public final Function0 onDismiss;
    public final Function1 onResult;
    public final Function0 onCancel;
    public final MyQrViewModel sharer;

    /**
     * The flags argument is not stored.
     */
    public ProfileQrDialogLambda(Function0 onDismiss, Function1 onResult, Function0 onCancel, MyQrViewModel sharer, int flags) {
        this.onDismiss = onDismiss;
        this.onResult = onResult;
        this.onCancel = onCancel;
        this.sharer = sharer;
    }

    public final Object invoke(Object composer, Object flags) {
        k_2 c = (k_2) composer;
        ((Integer) flags).intValue();

        // Always 1, whatever was passed to the constructor.
        int flags_2 = a2_2.o(1);
        Function0 onCancelFunc = this.onCancel;
        MyQrViewModel sharer = this.sharer;
        MyQrScreenKt.MyQrScreen(onDismiss, onResult, onCancelFunc, sharer, c, flags_2);

        return Unit.INSTANCE;
    }
}
