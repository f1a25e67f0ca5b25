package app.feature.qr;

import A0.a2_2;
import E0.k_2;
import Q0.h_2;
import T8.Unit;
import h9.Function1;
import h9.Function2;

/**
 * Calls CameraPreview.show with the stored callback, request and permission flag.
 */
public final class QrStateLambda implements Function2 {

    public final Function1 callback;
    public final h_2.a_2 request;
    public final boolean enabled;

    /**
     * The flags argument is not stored.
     */
    public QrStateLambda(Function1 onResult, h_2.a_2 modifier, boolean hasPermission, int flags) {
        this.callback = onResult;
        this.request = modifier;
        this.enabled = hasPermission;
    }

    public final Object invoke(Object o, Object o2) {
        k_2 c = (k_2) o;
        ((Integer) o2).intValue();
        // Always 1, whatever was passed to the constructor.
        int changed = a2_2.o(1);
        h_2.a_2 request = this.request;
        boolean enabled = this.enabled;
        CameraPreview.show(callback, request, enabled, c, changed);

        return Unit.INSTANCE;
    }
}
