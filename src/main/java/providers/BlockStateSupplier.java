/*
 * Builds one of four values picked by the variant given at construction: the BlockState
 * serializer, a Boolean Compose state starting false, or one of two ktor values. Variants 0 and 1
 * build a new object on every call.
 */
package providers;


import app.solronix.core.model.BlockState;



import io.ktor.client.plugins.api.ClientPluginInstance;
import io.ktor.http.CookieDateParser;

import java.lang.annotation.Annotation;
import kotlin.jvm.functions.Function0;


public final class BlockStateSupplier implements Function0 {
    // Selects which value invoke() builds.
    public final int variant;

    public BlockStateSupplier(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Any variant other than 0, 1 or 2, negative ones included, takes the default branch.
        switch (this.variant) {
            case 0:
                // Serial names pair with BlockState.values() by position, so the three strings
                // must follow the enum's constant order.
                return kotlinx.serialization.internal.EnumsKt.createAnnotatedEnumSerializer("app.solronix.core.model.BlockState", BlockState.values(), new String[]{"blocked", "muted", "restricted"}, new Annotation[][]{null, null, null}, null);
            case 1:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 2:
                return ClientPluginInstance.f();
            default:
                return CookieDateParser.g();
        }
    }
}
