/*
 * Boolean callback that writes one settings toggle through SettingsCenterViewModel.setToggle, with
 * the key picked by kind. Kind 0 writes the premium notify key, kind 1 the auto-translate key, and
 * any other kind the background location key. Each call returns Unit.
 */
package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SettingToggleListener implements Function1 {
   public final int kind;

   public SettingToggleListener(SettingsCenterViewModel settings, int kind) {
      this.kind = kind;
      this.settings = settings;

   }

   @Override
   public final Object invoke(final Object p0) {
      int kind = this.kind;
      // The argument is unboxed to boolean, so a null or non-Boolean value throws.
      boolean enabled = (Boolean) p0;
      switch (kind) {
         case 0:
            this.settings.setToggle("comingSoon.premium.notify", enabled);
            return Unit.INSTANCE;
         case 1:
            this.settings.setToggle("chats.autoTranslate", enabled);
            return Unit.INSTANCE;
         default:
            this.settings.setToggle("safe.backgroundLocation", enabled);
            return Unit.INSTANCE;
      }
   }

   public final SettingsCenterViewModel settings;
}
