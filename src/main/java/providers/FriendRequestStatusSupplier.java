/*
 * Builds a new FriendRequestStatus serializer on every call, mapping the four constants in
 * declaration order to pending, accepted, declined and cancelled.
 */
package providers;


import app.solronix.core.model.FriendRequestStatus;


import java.lang.annotation.Annotation;
import kotlin.jvm.functions.Function0;

public final class FriendRequestStatusSupplier implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return kotlinx.serialization.internal.EnumsKt.createAnnotatedEnumSerializer("app.solronix.core.model.FriendRequestStatus", FriendRequestStatus.values(), new String[]{"pending", "accepted", "declined", "cancelled"}, new Annotation[][]{null, null, null, null}, null);
    }
}
