/*
 * Builds, by variant, the UserStatus serializer, a random UUID string, the result of
 * CacheStorage.Companion.a(), or the result of l_2.e() for every other variant.
 */
package providers;


import app.solronix.core.model.UserStatus;


import io.ktor.client.plugins.cache.storage.CacheStorage;

import java.lang.annotation.Annotation;
import java.util.UUID;
import kotlin.jvm.functions.Function0;

public final class UserStatusSupplier implements Function0 {
    // Selects which value invoke() builds.
    public final int variant;

    public UserStatusSupplier(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return kotlinx.serialization.internal.EnumsKt.createAnnotatedEnumSerializer("app.solronix.core.model.UserStatus", UserStatus.values(), new String[]{"online", "away", "busy", "offline"}, new Annotation[][]{null, null, null, null}, null);
            case 1:
                // Returns a different 36-character dashed UUID string on every call, so repeated
                // calls never share an id.
                return UUID.randomUUID().toString();
            case 2:
                return CacheStorage.Companion.a();
            default:
                return kotlinx.serialization.json.l_2.e();
        }
    }
}
