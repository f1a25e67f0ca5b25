/*
 * Builds the UploadState serializer for variant 0 and a new empty-string Compose state for variant
 * 1; any other variant returns the result of l_2.d().
 */
package providers;


import app.solronix.core.model.UploadState;



import java.lang.annotation.Annotation;
import kotlin.jvm.functions.Function0;


public final class UploadStateSupplier implements Function0 {
    // Selects which value invoke() builds.
    public final int variant;

    public UploadStateSupplier(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // queued, uploading, uploaded and failed pair with UploadState.values() in
                // declaration order; the annotation array needs one null per constant.
                return kotlinx.serialization.internal.EnumsKt.createAnnotatedEnumSerializer("app.solronix.core.model.UploadState", UploadState.values(), new String[]{"queued", "uploading", "uploaded", "failed"}, new Annotation[][]{null, null, null, null}, null);
            case 1:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            default:
                return kotlinx.serialization.json.l_2.d();
        }
    }
}
