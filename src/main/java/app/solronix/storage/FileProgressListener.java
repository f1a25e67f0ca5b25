/*
 * Turns upload progress into a whole percentage for a callback, using the file's length when the
 * transfer reports no total.
 */
package app.solronix.storage;

import runtime2.UnitValue;



import io.ktor.client.content.ProgressListener;

import java.io.File;
import kotlin.jvm.functions.Function1;


public final class FileProgressListener implements ProgressListener {
   public final File file;
   public final Function1<Integer, UnitValue> callback;

   public FileProgressListener(File file, Function1<? super Integer, UnitValue> callback) {
      this.file = file;
      this.callback = (Function1<Integer, UnitValue>) callback;
   }

   @Override
   public final Object onProgress(long bytesSent, Long contentLength, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
      long totalBytes;
      if (contentLength != null) {
         totalBytes = contentLength;
      } else {
         totalBytes = this.file.length();
      }

      if (totalBytes > 0L) {
         // For example, 512 of 2048 bytes gives 25; a total of zero or less skips the callback so
         // nothing divides by zero, and the clamp holds any overshoot at 100.
         int percent = (int)(bytesSent * (long)100 / totalBytes);
         this.callback.invoke(kotlin.ranges.RangesKt.coerceIn(percent, 0, 100));
      }

      return UnitValue.INSTANCE;
   }
}
