/*
 * Builds, by variant, the MemberRole serializer, a new empty LinkedHashMap, the English string
 * table, an empty-string Compose state, or a case-insensitive map built from ktor's mime list.
 * Variants 0, 1, 3 and the default build a fresh object on each call.
 */
package providers;


import app.solronix.core.model.MemberRole;


import app.i18n.LocalizedStrings;


import io.ktor.http.FileContentTypeKt;

import java.lang.annotation.Annotation;
import kotlin.jvm.functions.Function0;


public final class MemberRoleSupplier implements Function0 {
    // Selects which value invoke() builds.
    public final int variant;

    public MemberRoleSupplier(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return kotlinx.serialization.internal.EnumsKt.createAnnotatedEnumSerializer("app.solronix.core.model.MemberRole", MemberRole.values(), new String[]{"owner", "admin", "member"}, new Annotation[][]{null, null, null}, null);
            case 1:
                // ktor's capability-map lambda, merged in here
                return new java.util.LinkedHashMap();
            case 2:
                // Returns the object held in the static LocalizedStrings.english field, so every
                // call gives the same reference.
                return LocalizedStrings.english;
            case 3:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            default:
                // ktor's file-extension map lambda
                java.util.Map map = io.ktor.util.CollectionsKt.caseInsensitiveMap();
                // Every call walks the whole mime list again and returns a separate map.
                map.putAll(FileContentTypeKt.groupByPairs(kotlin.collections.CollectionsKt.asSequence(io.ktor.http.MimesKt.getMimes())));
                return map;
        }
    }
}
