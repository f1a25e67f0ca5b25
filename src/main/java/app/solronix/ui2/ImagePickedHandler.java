package app.solronix.ui2;

import android.content.Context;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;

/**
 * Receives the picked Uri. For a non-null one it hands uris, context, that uri and selectedImage
 * to ExportRecordsCoroutine, started through scope.
 */
public final class ImagePickedHandler implements Function1 {
    public final Context context;
    public final E0.q0_2 selectedImage;
    public final CoroutineScope scope;
    public final ArrayList uris;

    public ImagePickedHandler(CoroutineScope coroutineScope, ArrayList arrayList, Context context, E0.q0_2 mutableState) {
        this.scope = coroutineScope;
        this.uris = arrayList;
        this.context = context;
        this.selectedImage = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Uri uri = (Uri) obj;
        // A null uri means the picker was dismissed without a choice.
        if (uri != null) {
            C5.g_2.y(this.scope, null, null, new ExportRecordsCoroutine(this.uris, this.context, uri, this.selectedImage, null), 3);
        }
        return Unit.INSTANCE;
    }
}
