/*
 * Builds the CoinActivityType serializer for variant 0, returns the Unit value for variant 1, and
 * returns a ktor value for any other variant.
 */
package providers;


import app.solronix.core.model.CoinActivityType;


import io.ktor.http.content.PartData;

import java.lang.annotation.Annotation;

import runtime2.UnitValue;
import kotlin.jvm.functions.Function0;

public final class CoinActivityTypeSupplier implements Function0 {
    // Selects which value invoke() builds.
    public final int variant;

    public CoinActivityTypeSupplier(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Names such as topup and refund are the wire forms, matched to
                // CoinActivityType.values() by position; changing the enum order changes which
                // JSON string decodes to which constant.
                return kotlinx.serialization.internal.EnumsKt.createAnnotatedEnumSerializer("app.solronix.core.model.CoinActivityType", CoinActivityType.values(), new String[]{"received", "sent", "topup", "reward", "spend", "convert", "adjust", "refund"}, new Annotation[][]{null, null, null, null, null, null, null, null}, null);
            case 1:
                return UnitValue.INSTANCE;
            default:
                return PartData.BinaryChannelItem.c();
        }
    }
}
