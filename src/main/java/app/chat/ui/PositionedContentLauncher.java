/*
 * Composable wrapper that renders a LocationMap at a fixed latitude, longitude and zoom with a
 * content slot and modifier. It forwards the changed and default flags captured at construction.
 */
package app.chat.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PositionedContentLauncher implements Function2 {
    public final double latitude;
    public final double longitude;
    public final int zoom;
    public final Function2 content;
    public final androidx.compose.ui.Modifier modifier;
    public final int changed;
    public final int defaults;

    public PositionedContentLauncher(double latitude, double longitude, int zoom, Function2 content, androidx.compose.ui.Modifier modifier, int changed, int defaults) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.zoom = zoom;
        this.content = content;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // The stored changed value is ORed with 1 before updateChangedFlags, and the caller's new
        // value is discarded. For example, a stored 6 becomes 7, while defaults passes through
        // untouched.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        double latitude = this.latitude;
        double longitude = this.longitude;
        int zoom = this.zoom;
        Function2 content = this.content;
        LocationMapKt.LocationMap(latitude, longitude, zoom, content, this.modifier, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
