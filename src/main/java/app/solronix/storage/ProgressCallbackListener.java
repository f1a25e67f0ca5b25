/*
 * Reports transfer progress to a callback as a percentage from 0 to 100, but only when the total
 * size is known.
 */
package app.solronix.storage;

import runtime2.UnitValue;



import io.ktor.client.content.ProgressListener;
import kotlin.jvm.functions.Function1;


public final class ProgressCallbackListener implements ProgressListener {
   public final Function1<Integer, UnitValue> callback;

   public ProgressCallbackListener(Function1<? super Integer, UnitValue> callback) {
      this.callback = (Function1<Integer, UnitValue>) callback;
   }

   @Override
   public final Object onProgress(long bytesSent, Long contentLength, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
      // With no total, or a total of zero, nothing is reported, because unlike
      // FileProgressListener there is no fallback length.
      if (contentLength != null && contentLength > 0L) {
         int percent = (int)(bytesSent * (long)100 / contentLength);
         this.callback.invoke(kotlin.ranges.RangesKt.coerceIn(percent, 0, 100));
      }

      return UnitValue.INSTANCE;
   }
}
