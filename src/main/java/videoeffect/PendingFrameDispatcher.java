/*
 * Takes the pending value from the processor under its lock and, if one was there, hands it to h
 * with false.
 */
package videoeffect;

import androidx.media3.effect.DefaultVideoFrameProcessor;
import androidx.media3.effect.s_2;

import media.FrameProcessingException;

public final class PendingFrameDispatcher implements s_2.b_2 {
   public final DefaultVideoFrameProcessor processor;

   public PendingFrameDispatcher(DefaultVideoFrameProcessor defaultVideoFrameProcessor) {
      this.processor = defaultVideoFrameProcessor;
   }

   @Override
   public final void run() throws FrameProcessingException {
      DefaultVideoFrameProcessor defaultVideoFrameProcessor = this.processor;
      defaultVideoFrameProcessor.f.e();
      DefaultVideoFrameProcessor.a_2 pending;
      // Reading and clearing n in one locked block means only one run takes a given value, and h
      // is called after the lock is released.
      synchronized (defaultVideoFrameProcessor.q) {
         pending = defaultVideoFrameProcessor.n;
         if (pending != null) {
            defaultVideoFrameProcessor.n = null;
         }
      }

      if (pending != null) {
         defaultVideoFrameProcessor.h(pending, false);
      }
   }
}
