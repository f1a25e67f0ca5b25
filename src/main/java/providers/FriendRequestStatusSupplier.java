package providers;

import functions.Function0;

import app.solronix.core.model.FriendRequestStatus;

import enums.EnumSerializers;

import java.lang.annotation.Annotation;

public final class FriendRequestStatusSupplier implements Function0 {
    @Override // functions.Function0
    public final Object invoke() {
        // There is no variant. Every call builds a serializer whose four names pair with
        // FriendRequestStatus.values() by position.
        return EnumSerializers.createAnnotated("app.solronix.core.model.FriendRequestStatus", FriendRequestStatus.values(), new String[]{"pending", "accepted", "declined", "cancelled"}, new Annotation[][]{null, null, null, null});
    }
}
