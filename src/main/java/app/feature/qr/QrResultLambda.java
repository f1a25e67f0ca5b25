package app.feature.qr;

import A0.a2_2;
import E0.k_2;
import T8.Unit;
import h9.Function1;
import h9.Function2;

/**
 * Calls CameraPreview.preview with the stored callback and flags.
 */
public final class QrResultLambda implements Function2 {
    public final Function1 onResult;
    public final int flags;
    public QrResultLambda(int flags, Function1 onResult) {
        this.onResult = onResult;
        this.flags = flags;
    }

    public final Object invoke(Object o, Object o2) {
        k_2 c = (k_2) o;
        ((Integer) o2).intValue();

        // The low bit of flags is always set before a2_2.o.
        int changed = a2_2.o(flags | 1);
        CameraPreview.preview(onResult, c, changed);

        return Unit.INSTANCE;
    }
}
