/*
 * Exposes the root Compose content as one shared composable lambda that draws AppScreen.
 */
package app.di;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.solronix.navigation.AppScreenKt;

/**
 * Root composable content, wrapped as a composable lambda.
 */
public final class AppGraph {

  public static final androidx.compose.runtime.internal.ComposableLambda graph = new androidx.compose.runtime.internal.ComposableLambdaImpl(84287518, false, ContentComposable.INSTANCE);

  public static final class ContentComposable implements Function2 {
    public static final ContentComposable INSTANCE = new ContentComposable();

    @Override
    public Object invoke(Object obj, Object obj2) {
      Composer composer = (Composer) obj;
      // Skips only when the low two bits of the changed flags are 2 and the composer is skipping.
      // For example, flags 6 (binary 110) give 2 and may skip, while flags 0 give 0 and always
      // draw AppScreen.
      if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
        composer.skipToGroupEnd();
      } else {
        AppScreenKt.AppScreen(null, composer, 0, 1);
      }
      return Unit.INSTANCE;
    }
  }
}
