/*
 * Opens the given coordinates in an app that handles geo links, and does nothing when hasLocation
 * is false.
 */
package app.chat.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenMapIntentAction implements Function0 {
    public final Context context;
    public final boolean hasLocation;
    public final Double latitude;
    public final Double longitude;

    public OpenMapIntentAction(boolean z, Double d, Double d2, Context context) {
        this.hasLocation = z;
        this.latitude = d;
        this.longitude = d2;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object objFailure;
        Context context = this.context;
        if (this.hasLocation) {
            Double d = this.latitude;
            String str = String.valueOf(d);
            Double d2 = this.longitude;
            // The coordinates appear twice, once as the position and once as the query. Latitude
            // 52.5 and longitude 13.4 give "geo:52.5,13.4?q=52.5,13.4".
            Uri uri = Uri.parse("geo:" + str + "," + d2 + "?q=" + d + "," + d2);
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            intent.addFlags(268435456);
            // Any Throwable from startActivity is caught here, for example when no app can handle
            // the link. The action returns Unit whatever happened.
            try {
                context.startActivity(intent);
                objFailure = Unit.INSTANCE;
            } catch (Throwable th) {
                objFailure = ResultKt.createFailure(th);
            }
        }
        return Unit.INSTANCE;
    }
}
