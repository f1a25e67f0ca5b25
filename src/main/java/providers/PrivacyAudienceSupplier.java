/*
 * Builds, by variant, the PrivacyAudience serializer, an empty-string Compose state, the JsonNull
 * descriptor, or the Unit value for every other variant.
 */
package providers;


import app.solronix.core.model.PrivacyAudience;



import runtime2.UnitValue;
import kotlin.jvm.functions.Function0;


public final class PrivacyAudienceSupplier implements Function0 {
    // Selects which value invoke() builds.
    public final int variant;

    public PrivacyAudienceSupplier(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The simple serializer takes its serial names from the constant names themselves,
                // so renaming a constant changes the JSON it reads and writes.
                return kotlinx.serialization.internal.EnumsKt.createSimpleEnumSerializer("app.solronix.core.model.PrivacyAudience", PrivacyAudience.values());
            case 1:
                // Each call returns a new state holding "".
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 2:
                // kotlinx.serialization's deferred element descriptor (JsonElementSerializer's JsonNull), merged in here.
                return kotlinx.serialization.json.JsonNull.INSTANCE.serializer().getDescriptor();
            default:
                return UnitValue.INSTANCE;
        }
    }
}
