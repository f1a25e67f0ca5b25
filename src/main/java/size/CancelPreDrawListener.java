/*
 * Runs when a waiting size request is cancelled and detaches its pre-draw listener, so a dropped
 * wait leaves no listener on the view tree.
 */
package size;

import runtime2.UnitValue;

import android.view.View;
import android.view.ViewTreeObserver;
import kotlin.jvm.functions.Function1;


public final class CancelPreDrawListener implements Function1 {
   public final ViewSizeProvider<View> provider;
   public final ViewTreeObserver observer;
   public final OneShotPreDrawListener listener;

   public CancelPreDrawListener(ViewSizeProvider<View> provider, ViewTreeObserver observer, OneShotPreDrawListener listener) {
      this.provider = provider;
      this.observer = observer;
      this.listener = listener;
   }

   @Override
   public final Object invoke(Object cause) {
      // The cancellation cause is ignored, and removal is the same whatever ended the wait.
      this.provider.removePreDrawListener(this.observer, this.listener);
      return UnitValue.INSTANCE;
   }
}
