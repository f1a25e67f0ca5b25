/*
 * Builds the ConversationType serializer for variant 0; every other variant, including 1, returns
 * the same Unit value.
 */
package providers;


import app.solronix.core.model.ConversationType;


import java.lang.annotation.Annotation;

import runtime2.UnitValue;
import kotlin.jvm.functions.Function0;

public final class ConversationTypeSupplier implements Function0 {
    // Selects which value invoke() builds.
    public final int variant;

    public ConversationTypeSupplier(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // direct, group and channel map to the three ConversationType constants in
                // declaration order; a name not in this list fails to decode.
                return kotlinx.serialization.internal.EnumsKt.createAnnotatedEnumSerializer("app.solronix.core.model.ConversationType", ConversationType.values(), new String[]{"direct", "group", "channel"}, new Annotation[][]{null, null, null}, null);
            case 1:
                return UnitValue.INSTANCE;
            default:
                return UnitValue.INSTANCE;
        }
    }
}
