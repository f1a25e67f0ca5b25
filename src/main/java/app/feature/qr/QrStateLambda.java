/*
 * Recomposition callback that calls CameraPreview.show again with the captured result callback,
 * modifier and permission flag, using the composer it is handed.
 */
package app.feature.qr;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


public final class QrStateLambda implements Function2 {

    public final Function1 callback;
    public final androidx.compose.ui.Modifier.Companion request;
    /**
     * Holds the constructor's hasPermission value and is passed to show as its boolean argument.
     */
    public final boolean enabled;

    public QrStateLambda(kotlin.jvm.functions.Function1 onResult, androidx.compose.ui.Modifier.Companion modifier, boolean hasPermission, int flags) {
        this.callback = onResult;
        this.request = modifier;
        this.enabled = hasPermission;
    }

    public final Object invoke(Object o, Object o2) {
        androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) o;
        ((Integer) o2).intValue();
        // Built from a constant 1, so every replay passes the same changed flags.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        androidx.compose.ui.Modifier.Companion request = this.request;
        boolean enabled = this.enabled;
        CameraPreview.show(callback, request, enabled, c, changed);

        return Unit.INSTANCE;
    }
}
