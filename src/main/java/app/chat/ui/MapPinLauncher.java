/*
 * Composable wrapper that renders a LocationCard for a labelled latitude and longitude with a
 * click callback, all fixed when the wrapper is built.
 */
package app.chat.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MapPinLauncher implements Function2 {
    public final String label;
    public final double latitude;
    public final double longitude;
    public final Function0 onClick;

    public MapPinLauncher(String label, double latitude, double longitude, Function0 onClick, int i) {
        this.label = label;
        this.latitude = latitude;
        this.longitude = longitude;
        this.onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // The caller's changed value is unboxed but not used. The flags passed on come only from
        // the constant 1, so they are the same on every call.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        String label = this.label;
        double longitude = this.longitude;
        Function0 onClick = this.onClick;
        LocationMapKt.LocationCard(label, this.latitude, longitude, onClick, composer, flags);
        return Unit.INSTANCE;
    }
}
