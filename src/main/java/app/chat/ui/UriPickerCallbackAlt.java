/*
 * Same flow as UriPickerCallback: a null Uri is skipped, and any other Uri gets a persistable
 * permission taken before onPicked receives it.
 */
package app.chat.ui;

import android.content.Context;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UriPickerCallbackAlt implements Function1 {

    public final Function1 onPicked;

    public final Context context;

    public UriPickerCallbackAlt(Function1 onPicked, Context context) {
        this.onPicked = onPicked;
        this.context = context;
    }

    @Override
    public final Object invoke(Object value) {
        Uri uri = (Uri) value;
        if (uri != null) {
            UriPermissionHelper.takePersistablePermission(this.context, uri);
            this.onPicked.invoke(uri);
        }
        // Unit is returned whether or not a Uri arrived.
        return Unit.INSTANCE;
    }
}
