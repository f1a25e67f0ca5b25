package app.feature.qr;

import android.content.Context;
import androidx.core.content.FileProvider;
import java.io.File;
import java.io.FileOutputStream;

/**
 * Writes the QR image for text to a PNG in the app cache and returns a content URI for it.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(
        f = "ProfileQrImage.kt",
        l = {},
        m = "invokeSuspend",
        c = "app.solronix.feature.qr.ProfileQrImage$shareUri$2"
)
public final class ProfileQrPngWriter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Context context;
    public final String text;

    public ProfileQrPngWriter(Context context, String text, kotlin.coroutines.Continuation<? super ProfileQrPngWriter> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.context = context;
        this.text = text;
    }

    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) (new ProfileQrPngWriter(this.context, this.text, (kotlin.coroutines.Continuation) completion));
    }

    public final Object invoke(Object scope, Object completion) {
        return ((ProfileQrPngWriter) (Object) this.create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        try {
            kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            kotlin.ResultKt.throwOnFailure(result);
            Context context = this.context;
            // The result of mkdirs is not checked; a failure shows up when the output stream is
            // opened.
            File directory = new File(context.getCacheDir(), "profile_qr");
            directory.mkdirs();
            // The file name is fixed, so each call overwrites the previous image.
            File file = new File(directory, "pebble-profile.png");
            FileOutputStream stream = new FileOutputStream(file);

            try {
                QrCodeExporter.writeQrPng(this.text, stream);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
            } catch (Throwable e) {
                kotlin.io.CloseableKt.closeFinally(stream, e);
                throw e;
            }

            // Closed only after writing succeeds, so the PNG is complete before its URI is built.
            // On failure the stream goes to c_2.h with the error, and the error is rethrown.
            stream.close();
            // The authority is the package name plus ".fileprovider"; getUriForFile throws unless
            // a provider with that authority covers this cache path.
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } catch (Throwable undeclared) {
            // Any failure, I/O errors included, reaches the caller unchanged and unwrapped.
            throw rethrow(undeclared);
        }
    }

    // Rethrows checked I/O exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
