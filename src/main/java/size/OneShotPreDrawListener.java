/*
 * Watches pre-draw passes until the provider can report a size, then stops listening and resumes
 * the waiting coroutine with that size.
 */
package size;

import android.view.View;
import android.view.ViewTreeObserver;


public final class OneShotPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
   public final ViewSizeProvider<View> provider;
   public final ViewTreeObserver observer;
   public final kotlinx.coroutines.CancellableContinuationImpl continuation;
   public boolean resumed;

   public OneShotPreDrawListener(ViewSizeProvider provider, ViewTreeObserver observer, kotlinx.coroutines.CancellableContinuationImpl continuation) {
      this.provider = provider;
      this.observer = observer;
      this.continuation = continuation;
   }

   @Override
   public final boolean onPreDraw() {
      ViewSizeProvider<View> provider = this.provider;
      Size size = provider.getSize();
      if (size != null) {
         provider.removePreDrawListener(this.observer, this);
         // The flag ensures the continuation is resumed at most once, even if another pass
         // arrives.
         if (!this.resumed) {
            this.resumed = true;
            this.continuation.resumeWith(size);
         }
      }

      // Returning true lets every frame draw, so the listener never holds one back.
      return true;
   }
}
