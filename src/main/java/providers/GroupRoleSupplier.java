/*
 * Builds one of seven results picked by variant: the GroupRole serializer, a Boolean Compose state
 * starting false for variant 3, or ktor values for 1, 4 and 5. Variant 2 and any variant above 5
 * or below 0 return the Unit value.
 */
package providers;


import app.solronix.core.model.GroupRole;



import io.ktor.client.HttpClientConfig;
import io.ktor.client.request.ClientUpgradeContent;
import io.ktor.http.FileContentTypeKt;

import java.lang.annotation.Annotation;

import runtime2.UnitValue;
import kotlin.jvm.functions.Function0;


public final class GroupRoleSupplier implements Function0 {
    // Selects which value invoke() builds.
    public final int variant;

    public GroupRoleSupplier(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // owner, admin and member pair with GroupRole.values() by position;
                // MemberRoleSupplier uses the same three names for MemberRole.
                return kotlinx.serialization.internal.EnumsKt.createAnnotatedEnumSerializer("app.solronix.core.model.GroupRole", GroupRole.values(), new String[]{"owner", "admin", "member"}, new Annotation[][]{null, null, null}, null);
            case 1:
                return ClientUpgradeContent.a();
            case 2:
                return UnitValue.INSTANCE;
            case 3:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 4:
                return HttpClientConfig.d();
            case 5:
                return FileContentTypeKt.c();
            default:
                return UnitValue.INSTANCE;
        }
    }
}
