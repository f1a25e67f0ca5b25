/*
 * Works out a view's drawable width and height from its layout params, measured size and padding,
 * and lets a coroutine wait until both are known. getWidth and getHeight feed resolveDimension and
 * getSize pairs their results. awaitSize either returns that pair at once or registers a
 * OneShotPreDrawListener that resumes the wait on a later pre-draw pass, while a
 * CancelPreDrawListener removes it if the wait is cancelled.
 */
package size;

import await.PendingContinuation;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;




public interface ViewSizeProvider<T extends View> extends SizeAwaiter {
   /**
    * Prefers the layout-param size minus padding, then the measured size minus padding, and
    * returns null when neither is positive yet.
    */
   static Dimension resolveDimension(int paramSize, int viewSize, int padding) {
      Dimension dimension;
      // WRAP_CONTENT gives no fixed size
      if (paramSize == -2) {
         dimension = Dimension.Undefined.UNDEFINED;
      } else {
         // For example, a param of 300 with 20 padding gives Pixels(280), while MATCH_PARENT (-1)
         // goes negative and falls through, so a view size of 1080 with 40 padding gives 1040.
         int insetParamSize = paramSize - padding;
         if (insetParamSize > 0) {
            dimension = new Dimension.Pixels(insetParamSize);
         } else {
            int insetViewSize = viewSize - padding;
            if (insetViewSize > 0) {
               dimension = new Dimension.Pixels(insetViewSize);
            } else {
               dimension = null;
            }
         }
      }

      return dimension;
   }

   T getView();

   @Override
   default Object awaitSize(PendingContinuation continuation) {
      Size size = this.getSize();
      if (size != null) {
         return size;
      }

      // Suspend until the view reports a size before drawing
      kotlinx.coroutines.CancellableContinuationImpl cancellable = new kotlinx.coroutines.CancellableContinuationImpl<>(1, kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation));
      cancellable.initCancellability();
      ViewTreeObserver observer = this.getView().getViewTreeObserver();
      OneShotPreDrawListener listener = new OneShotPreDrawListener(this, observer, cancellable);
      observer.addOnPreDrawListener(listener);
      // Removes the listener if the waiting coroutine is cancelled before a size arrives.
      cancellable.invokeOnCancellation(new CancelPreDrawListener((ViewSizeProvider<View>) (ViewSizeProvider) this, observer, listener));
      // Yields the suspended marker unless the continuation has already been resumed, in which
      // case the size is returned.
      Object result = cancellable.getResult();
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      return result;
   }

   default Size getSize() {
      Dimension width = this.getWidth();
      if (width != null) {
         Dimension height = this.getHeight();
         if (height != null) {
            return new Size(width, height);
         }
      }

      return null;
   }

   default boolean includesPadding() {
      return true;
   }

   default Dimension getWidth() {
      ViewGroup.LayoutParams layoutParams = this.getView().getLayoutParams();
      int paramWidth;
      if (layoutParams != null) {
         paramWidth = layoutParams.width;
      } else {
         // Missing layout params count as -1, so the result falls back to the measured width.
         paramWidth = -1;
      }

      int viewWidth = this.getView().getWidth();
      int padding;
      // Left and right padding are subtracted unless includesPadding is overridden to return
      // false.
      if (this.includesPadding()) {
         padding = this.getView().getPaddingLeft();
         padding = this.getView().getPaddingRight() + padding;
      } else {
         padding = 0;
      }

      return resolveDimension(paramWidth, viewWidth, padding);
   }

   /**
    * A dead observer cannot be used, so the listener is removed from the view's current observer
    * instead.
    */
   default void removePreDrawListener(ViewTreeObserver observer, ViewTreeObserver.OnPreDrawListener listener) {
      if (observer.isAlive()) {
         observer.removeOnPreDrawListener(listener);
      } else {
         ViewTreeObserver currentObserver = this.getView().getViewTreeObserver();
         currentObserver.removeOnPreDrawListener(listener);
      }

   }

   default Dimension getHeight() {
      ViewGroup.LayoutParams layoutParams = this.getView().getLayoutParams();
      int paramHeight;
      if (layoutParams != null) {
         paramHeight = layoutParams.height;
      } else {
         // Missing layout params count as -1, so the result falls back to the measured height.
         paramHeight = -1;
      }

      int viewHeight = this.getView().getHeight();
      int padding;
      if (this.includesPadding()) {
         padding = this.getView().getPaddingTop();
         padding = this.getView().getPaddingBottom() + padding;
      } else {
         padding = 0;
      }

      return resolveDimension(paramHeight, viewHeight, padding);
   }
}
