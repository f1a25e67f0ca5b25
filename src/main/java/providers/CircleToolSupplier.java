/*
 * Builds, by variant, the CircleTool serializer, one of two ktor values, or a Compose string state
 * starting at "All"; variants above 2 or below 0 get the state.
 */
package providers;


import app.solronix.core.model.CircleTool;



import io.ktor.client.plugins.auth.AuthKt;
import io.ktor.http.CookieDateParser;
import kotlin.jvm.functions.Function0;


public final class CircleToolSupplier implements Function0 {
    // Selects which value invoke() builds.
    public final int variant;

    public CircleToolSupplier(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The simple serializer uses each CircleTool constant's own name as its serial
                // name, so no name array is needed.
                return kotlinx.serialization.internal.EnumsKt.createSimpleEnumSerializer("app.solronix.core.model.CircleTool", CircleTool.values());
            case 1:
                return AuthKt.c();
            case 2:
                return CookieDateParser.d();
            default:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf("All", androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        }
    }
}
