/*
 * Handles an image picker result. A non-null Uri starts an ExportRecordsCoroutine in the given
 * scope with the uri list, context, picked uri and selectedImage. The handler returns Unit at
 * once, without waiting for that work.
 */
package app.solronix.ui2;

import android.content.Context;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;

public final class ImagePickedHandler implements Function1 {
    public final Context context;
    public final androidx.compose.runtime.MutableState selectedImage;
    public final CoroutineScope scope;
    public final ArrayList uris;

    public ImagePickedHandler(CoroutineScope coroutineScope, ArrayList arrayList, Context context, androidx.compose.runtime.MutableState mutableState) {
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
            // The coroutine is launched with EmptyCoroutineContext and CoroutineStart.DEFAULT. It
            // therefore runs in the scope's own context, is scheduled immediately, and is
            // cancelled along with the scope.
            kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ExportRecordsCoroutine(this.uris, this.context, uri, this.selectedImage, null));
        }
        return Unit.INSTANCE;
    }
}
