/*
 * Supplies a new Compose mutable state seeded with the boolean captured at construction, so each
 * call returns its own observable flag.
 */
package app.feature.qr;

import kotlin.jvm.functions.Function0;


public final class BooleanStateProvider implements Function0 {
    public final boolean enabled;

    public BooleanStateProvider(boolean _enabled) {
        this.enabled = _enabled;
    }

    public final Object invoke() {
        return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(enabled, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }
}
