/*
 * Coroutine body that writes the given text as a QR code PNG into a subfolder of the app cache
 * directory and returns a FileProvider content Uri for that file. The file name is fixed, so each
 * run overwrites the previous image. It does not suspend, and any exception, checked I/O ones
 * included, leaves through rethrow unchanged.
 */
package app.feature.qr;

import android.content.Context;
import androidx.core.content.FileProvider;
import java.io.File;
import java.io.FileOutputStream;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
        f = "ProfileQrImage.kt",
        l = {},
        m = "invokeSuspend",
        c = "app.solronix.feature.qr.ProfileQrImage$shareUri$2"
)
public final class ProfileQrPngWriter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Context context;
    public final String text;

    public ProfileQrPngWriter(Context context, String text, Continuation<? super ProfileQrPngWriter> completion) {
        super(2, (Continuation) completion);
        this.context = context;
        this.text = text;
    }

    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) (new ProfileQrPngWriter(this.context, this.text, (Continuation) completion));
    }

    public final Object invoke(Object scope, Object completion) {
        return ((ProfileQrPngWriter) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            Context context = this.context;
            File directory = new File(context.getCacheDir(), "profile_qr");
            // The result of mkdirs is ignored; a missing directory makes the FileOutputStream
            // constructor throw instead.
            directory.mkdirs();
            File file = new File(directory, "pebble-profile.png");
            FileOutputStream stream = new FileOutputStream(file);

            try {
                QrCodeExporter.writeQrPng(this.text, stream);
                Unit unit = Unit.INSTANCE;
            } catch (Throwable e) {
                // closeFinally closes the stream and attaches any close error as suppressed, so
                // the writer's exception is the one rethrown.
                kotlin.io.CloseableKt.closeFinally(stream, e);
                throw e;
            }

            // Closed before the Uri is built, so the file is complete when another app opens it.
            stream.close();
            // getUriForFile throws IllegalArgumentException unless a provider with this authority
            // exists and its paths cover the cache subfolder.
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows checked I/O exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
