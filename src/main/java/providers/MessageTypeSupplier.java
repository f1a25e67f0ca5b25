/*
 * Builds, by variant, the MessageType serializer, a Compose string state starting at "All", or one
 * of two ktor values; any variant other than 0 to 2 takes the default.
 */
package providers;


import app.solronix.core.model.MessageType;



import io.ktor.client.request.forms.FormDslKt;
import io.ktor.http.HttpHeaderValueParserKt;

import java.lang.annotation.Annotation;
import kotlin.jvm.functions.Function0;


public final class MessageTypeSupplier implements Function0 {
    // Selects which value invoke() builds.
    public final int variant;

    public MessageTypeSupplier(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // call_event is the wire form of the eighth constant; names pair with
                // MessageType.values() by index.
                return kotlinx.serialization.internal.EnumsKt.createAnnotatedEnumSerializer("app.solronix.core.model.MessageType", MessageType.values(), new String[]{"text", "image", "video", "audio", "file", "location", "contact", "call_event"}, new Annotation[][]{null, null, null, null, null, null, null, null}, null);
            case 1:
                // With structural equality, writing "All" again does not count as a change.
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf("All", androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 2:
                return FormDslKt.c();
            default:
                return HttpHeaderValueParserKt.b();
        }
    }
}
