/*
 * Reads an image from a content Uri and returns the text of a QR code found in it, or null. A
 * bounds-only pass picks a power-of-two sample size that keeps both sides at most about 1600
 * pixels, then a second stream is decoded at that scale and its pixels go to a ZXing reader
 * limited to QR codes. Any failure or exception ends in null.
 */
package app.feature.qr;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import java.io.InputStream;
import java.util.List;
import com.google.zxing.DecodeHintType;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
        f = "QrImageDecoder.kt",
        l = {},
        m = "invokeSuspend",
        c = "app.solronix.feature.qr.QrImageDecoder$decode$2"
)
// Kotlin name: QrImageDecoder$decode$2
public final class QrImageDecodeTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object scope;
    public final Context context;
    public final Uri uri;

    public QrImageDecodeTask(Context context, Uri uri, Continuation<? super QrImageDecodeTask> completion) {
        super(2, (Continuation) completion);
        this.context = context;
        this.uri = uri;
    }

    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        QrImageDecodeTask task = new QrImageDecodeTask(this.context, this.uri, (Continuation) completion);
        task.scope = value;
        return (Continuation) task;
    }

    public final Object invoke(Object value, Object completion) {
        return ((QrImageDecodeTask) (Object) this.create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        String fallback = null;
        Context context = this.context;
        Uri uri = this.uri;

        Object decoded;
        try {
            decoded = null;
            // Each break out of this labelled block leaves decoded null, which becomes the result.
            decode: {
                ContentResolver contentResolver = context.getContentResolver();
                BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
                int sampleSize = 1;
                boundsOptions.inJustDecodeBounds = true;

                InputStream boundsStream = contentResolver.openInputStream(uri);
                if (boundsStream == null) {
                    break decode;
                }

                try {
                    // This pass consumes the stream, which is why a second stream is opened for
                    // the real decode.
                    BitmapFactory.decodeStream(boundsStream, null, boundsOptions);
                } catch (Throwable e) {
                    kotlin.io.CloseableKt.closeFinally(boundsStream, e);
                    throw e;
                }

                boundsStream.close();
                if (boundsOptions.outWidth <= 0 || boundsOptions.outHeight <= 0) {
                    break decode;
                }

                // Double the sample size until both sides fit within 1600 pixels.
                while (boundsOptions.outWidth / sampleSize > 1600 || boundsOptions.outHeight / sampleSize > 1600) {
                    // For a 4000×3000 image, 4000 and 2000 are above 1600 but 4000/4 is 1000 and
                    // 3000/4 is 750, so the loop ends with sampleSize 4.
                    sampleSize *= 2;
                }

                BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
                // The decoded bitmap is about the original size divided by sampleSize on each
                // side, roughly 1000×750 in the example above.
                decodeOptions.inSampleSize = sampleSize;
                decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;

                InputStream bitmapStream = contentResolver.openInputStream(uri);
                if (bitmapStream == null) {
                    break decode;
                }

                Bitmap bitmap;
                try {
                    bitmap = BitmapFactory.decodeStream(bitmapStream, null, decodeOptions);
                } catch (Throwable e) {
                    kotlin.io.CloseableKt.closeFinally(bitmapStream, e);
                    throw e;
                }

                bitmapStream.close();
                // decodeStream returns null for data it cannot decode, which also gives a null
                // result.
                if (bitmap == null) {
                    break decode;
                }

                try {
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    if (width <= 0 || height <= 0) {
                        break decode;
                    }

                    // One int per pixel in row order; at about 1000×750 that is 750,000 ints,
                    // roughly 3 MB.
                    int[] pixels = new int[width * height];
                    bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

                    // HybridBinarizer picks black and white with local thresholds, which copes
                    // better with uneven lighting than one global cutoff.
                    com.google.zxing.BinaryBitmap binaryBitmap = new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(new com.google.zxing.RGBLuminanceSource(width, height, pixels)));
                    com.google.zxing.MultiFormatReader reader = new com.google.zxing.MultiFormatReader();
                    DecodeHintType hintType = DecodeHintType.POSSIBLE_FORMATS;
                    List formats = kotlin.collections.CollectionsKt.listOf(com.google.zxing.BarcodeFormat.QR_CODE);
                    // POSSIBLE_FORMATS set to QR_CODE stops the reader from trying other barcode
                    // formats.
                    reader.setHints(kotlin.collections.MapsKt.mapOf(new kotlin.Pair<>(hintType, formats)));
                    // decodeWithState throws NotFoundException when no QR code is present; the
                    // outer catch turns that into null.
                    decoded = reader.decodeWithState(binaryBitmap).getText();
                } finally {
                    // Runs on every exit from this try, including the size break and reader
                    // exceptions, so the pixel memory is freed promptly.
                    bitmap.recycle();
                }
            }
        } catch (Throwable e) {
            decoded = ResultKt.createFailure(e);
        }

        // A failure maps to null, so callers only ever get the decoded string or null.
        return !(decoded instanceof Result.Failure) ? decoded : fallback;
    }
}
