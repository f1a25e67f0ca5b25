package providers;

import functions.Function0;

import app.solronix.core.model.MemberRole;

import enums.EnumSerializers;

import app.i18n.LocalizedStrings;

import app.ui.platform.IoDispatcher;

import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.http.FileContentTypeKt;

import java.lang.annotation.Annotation;

import states.MutableStates;

public final class MemberRoleSupplier implements Function0 {
    // Selects which value invoke() builds.
    public final int variant;

    public MemberRoleSupplier(int variant) {
        this.variant = variant;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The names pair with MemberRole.values() by position. Reordering the enum
                // constants changes which role each name decodes to.
                return EnumSerializers.createAnnotated("app.solronix.core.model.MemberRole", MemberRole.values(), new String[]{"owner", "admin", "member"}, new Annotation[][]{null, null, null});
            case 1:
                return HttpRequestBuilder.a();
            case 2:
                // Variant 2 builds nothing and returns the shared english strings instance.
                return LocalizedStrings.english;
            case 3:
                // Each call builds a new state starting as an empty string. Every variant above 3
                // takes the default.
                return MutableStates.create("", IoDispatcher.dispatcher);
            default:
                return FileContentTypeKt.b();
        }
    }
}
