package app.solronix.storage;

import runtime2.UnitValue;

import functions.Function1;

import continuations.Resumable;

import io.ktor.client.content.ProgressListener;

import java.io.File;

import ranges.Ranges;

public final class FileProgressListener implements ProgressListener {
   public final File file;
   public final Function1<Integer, UnitValue> callback;

   public FileProgressListener(File file, Function1<? super Integer, UnitValue> callback) {
      this.file = file;
      this.callback = (Function1<Integer, UnitValue>) callback;
   }

   @Override
   public final Object onProgress(long bytesSent, Long contentLength, Resumable<? super UnitValue> continuation) {
      long totalBytes;
      // When no content length is given, the file's size on disk is used as the total.
      if (contentLength != null) {
         totalBytes = contentLength;
      } else {
         totalBytes = this.file.length();
      }

      // A zero total skips the report and avoids dividing by zero. For example, 512 of 2048 bytes
      // gives 25, and the result is clamped to 0 to 100.
      if (totalBytes > 0L) {
         int percent = (int)(bytesSent * (long)100 / totalBytes);
         this.callback.invoke(Ranges.clamp(percent, 0, 100));
      }

      return UnitValue.INSTANCE;
   }
}
