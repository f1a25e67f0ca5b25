/*
 * Runs one of several deferred actions, chosen by the id given at construction, against target
 * cast to the type that branch needs. It returns a created cache directory, the result of an
 * optional parser, or the path segments of a list. It can also pop or navigate a NavController and
 * return UnitValue.
 */
package app.media.loader;



import runtime2.UnitValue;

import utils.Utils;

import android.content.Context;
import android.graphics.Bitmap;

import io.ktor.http.Url;
import io.ktor.http.parsing.ParserDslKt;

import java.io.File;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredScanInitializer implements Function0 {
    public final int id;
    public final Object target;

    /**
     * Nothing checks that obj suits the branch id will select; a wrong type fails with
     * ClassCastException inside invoke.
     */
    public DeferredScanInitializer(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.id) {
            case 0:
                Bitmap.Config config = Utils.DEFAULT_BITMAP_CONFIG;
                File cacheDir = ((Context) this.target).getCacheDir();
                if (cacheDir == null) {
                    throw new IllegalStateException("cacheDir == null");
                }
                // The result of mkdirs is ignored, so an already existing directory is returned
                // unchanged.
                cacheDir.mkdirs();
                return cacheDir;
            case 1:
                return ParserDslKt.maybe((Function1) this.target).invoke();
            case 2:
                // Only getSegments is read, so the other Url fields are empty or default values
                // and the list is used as the path.
                return new Url(io.ktor.http.URLProtocol.Companion.getHTTP(), "", 0, (List) this.target, io.ktor.http.Parameters.Companion.getEmpty(), "", null, null, false, "").getSegments();
            case 3:
                ((androidx.navigation.NavController) this.target).popBackStack();
                return unit;
            // Ids 4 and above, and any negative id, run this branch, so target must be a
            // NavController.
            default:
                ((androidx.navigation.NavController) this.target).navigate("qr/scan");
                return unit;
        }
    }
}
