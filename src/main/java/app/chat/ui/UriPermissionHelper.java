/*
 * Asks the content resolver to keep a persistable access grant for a URI. Any Throwable thrown is
 * caught and never reaches the caller.
 */
package app.chat.ui;

import android.content.Context;
import android.net.Uri;
import kotlin.ResultKt;

public final class UriPermissionHelper {
    public static final void takePersistablePermission(Context context, Uri uri) {
        try {
            context.getContentResolver().takePersistableUriPermission(uri, 1);
        } catch (Throwable error) {
            ResultKt.createFailure(error);
        }
    }
}
