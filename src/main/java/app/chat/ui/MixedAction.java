/*
 * Zero-argument action whose variant picks one of four unrelated jobs on a single captured target.
 * It opens a document picker, builds a title state for a shopping list, navigates to the daily
 * splits route, or reads a ktor content body. Each branch casts the target, so its type must match
 * the variant.
 */
package app.chat.ui;

import app.solronix.core.model.ShoppingList;
import io.ktor.http.content.OutgoingContent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MixedAction implements Function0 {
    public final int variant;
    public final Object target;

    public MixedAction(Object target, int i) {
        this.variant = i;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        Object target = this.target;
        switch (variant) {
            // The launcher receives eight MIME types: PDF, any text, Word and Excel in both
            // formats, zip archives and generic binary data.
            case 0:
                ((androidx.activity.compose.ManagedActivityResultLauncher) target).launch(new String[]{"application/pdf", "text/*", "application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "application/zip", "application/octet-stream"});
                return Unit.INSTANCE;
            case 1:
                ShoppingList shoppingList = (ShoppingList) target;
                // A null list and a null title both yield an empty string, so the state never
                // starts as null. Structural equality means a later write of an equal string is
                // not a change.
                String title = shoppingList != null ? shoppingList.title : null;
                if (title == null) {
                    title = "";
                }
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(title, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 2:
                Function1 navigate = (Function1) target;
                navigate.invoke("daily/splits");
                return Unit.INSTANCE;
            default:
                // ktor's compressed() read-channel lambda ({ readFrom() }), through its public call.
                return ((OutgoingContent.ReadChannelContent) target).readFrom();
        }
    }
}
