/*
 * Recomposition callback that calls CameraPreview.preview again with the captured result callback,
 * passing the stored flags, lowest bit set, through updateChangedFlags, along with the composer it
 * is handed.
 */
package app.feature.qr;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


public final class QrResultLambda implements Function2 {
    public final Function1 onResult;
    public final int flags;
    public QrResultLambda(int flags, Function1 onResult) {
        this.onResult = onResult;
        this.flags = flags;
    }

    public final Object invoke(Object o, Object o2) {
        androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) o;
        ((Integer) o2).intValue();

        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        CameraPreview.preview(onResult, c, changed);

        return Unit.INSTANCE;
    }
}
