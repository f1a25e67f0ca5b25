/*
 * Releases the frame processor's resources. An inner try logs any Exception from the release
 * steps, and the finally block then releases the GL objects for the display when the processor's
 * flag c is set.
 */
package videoeffect;

import android.opengl.EGLDisplay;

import androidx.media3.effect.DefaultVideoFrameProcessor;
import androidx.media3.effect.s_2;

import media.GlObjectsProvider;
import androidx.media3.common.util.GlUtil;
import androidx.media3.common.util.Log;


public final class CleanerRegistry implements s_2.b_2 {
   public final DefaultVideoFrameProcessor processor;

   public CleanerRegistry(DefaultVideoFrameProcessor defaultVideoFrameProcessor) {
      this.processor = defaultVideoFrameProcessor;
   }

   @Override
   public final void run() {
      DefaultVideoFrameProcessor defaultVideoFrameProcessor = this.processor;
      // Reads the display, GL objects provider and flag once, before any release step runs.
      EGLDisplay eGLDisplay = defaultVideoFrameProcessor.d;
      GlObjectsProvider eGLBufferedSyncFence = defaultVideoFrameProcessor.b;
      boolean releaseGlObjects = defaultVideoFrameProcessor.c;
      try {
         try {
            defaultVideoFrameProcessor.e.a();
            // Each element of k is released in list order, and one that throws stops the rest
            // because the catch lies outside the loop.
            for (int index = 0; index < defaultVideoFrameProcessor.k.size(); ++index) {
               ((androidx.media3.effect.m_2) defaultVideoFrameProcessor.k.get(index)).release();
            }

            defaultVideoFrameProcessor.j.release();
         } catch (Exception exception) {
            Log.e("DefaultFrameProcessor", "Error releasing shader program", exception);
         }
      } finally {
         // Runs even when the steps above threw, and a GlException here is logged rather than
         // thrown.
         if (releaseGlObjects) {
            try {
               eGLBufferedSyncFence.release(eGLDisplay);
            } catch (GlUtil.GlException exception) {
               Log.e("DefaultFrameProcessor", "Error releasing GL objects", exception);
            }
         }
      }
   }
}
