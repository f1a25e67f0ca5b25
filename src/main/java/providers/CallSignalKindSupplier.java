/*
 * Builds, by variant, the CallSignalKind serializer, an empty-string Compose state, or one of two
 * ktor values; any variant other than 0 to 2 takes the default branch.
 */
package providers;


import app.solronix.core.model.CallSignalKind;



import io.ktor.client.plugins.api.CreatePluginUtilsKt;
import io.ktor.http.CookieDateParser;

import java.lang.annotation.Annotation;
import kotlin.jvm.functions.Function0;


public final class CallSignalKindSupplier implements Function0 {
    // Selects which value invoke() builds.
    public final int variant;

    public CallSignalKindSupplier(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The eight wire names map to CallSignalKind.values() by index, so the order of
                // the enum constants and of this array must stay in step.
                return kotlinx.serialization.internal.EnumsKt.createAnnotatedEnumSerializer("app.solronix.core.model.CallSignalKind", CallSignalKind.values(), new String[]{"offer", "answer", "ice", "ringing", "accept", "reject", "busy", "hangup"}, new Annotation[][]{null, null, null, null, null, null, null, null}, null);
            case 1:
                // With structural equality, writing an equal string again does not count as a
                // change.
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 2:
                return CreatePluginUtilsKt.a();
            default:
                return CookieDateParser.a();
        }
    }
}
