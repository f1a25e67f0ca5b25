/*
 * Builds the CallStatus serializer for variant 0 and a ktor value for every other variant,
 * negative ones included.
 */
package providers;


import app.solronix.core.model.CallStatus;


import io.ktor.http.CookieDateParser;

import java.lang.annotation.Annotation;
import kotlin.jvm.functions.Function0;

public final class CallStatusSupplier implements Function0 {
    // Selects which value invoke() builds.
    public final int variant;

    public CallStatusSupplier(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Eight serial names, one per CallStatus constant in declaration order; the
                // annotation array holds one null per constant.
                return kotlinx.serialization.internal.EnumsKt.createAnnotatedEnumSerializer("app.solronix.core.model.CallStatus", CallStatus.values(), new String[]{"ringing", "connecting", "connected", "ended", "missed", "rejected", "busy", "failed"}, new Annotation[][]{null, null, null, null, null, null, null, null}, null);
            default:
                return CookieDateParser.i();
        }
    }
}
