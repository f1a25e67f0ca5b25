/*
 * Builds the CallType serializer for variant 0; variant 1 and every other variant return ktor
 * values.
 */
package providers;


import app.solronix.core.model.CallType;


import io.ktor.client.plugins.auth.AuthKt;
import io.ktor.http.CookieDateParser;

import java.lang.annotation.Annotation;
import kotlin.jvm.functions.Function0;

public final class CallTypeSupplier implements Function0 {
    // Selects which value invoke() builds.
    public final int variant;

    public CallTypeSupplier(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Two names for two constants: audio matches the first entry of CallType.values()
                // and video the second. A third constant would need a third name and a third
                // annotation slot.
                return kotlinx.serialization.internal.EnumsKt.createAnnotatedEnumSerializer("app.solronix.core.model.CallType", CallType.values(), new String[]{"audio", "video"}, new Annotation[][]{null, null}, null);
            case 1:
                return AuthKt.b();
            default:
                return CookieDateParser.e();
        }
    }
}
