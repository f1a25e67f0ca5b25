/*
 * Boolean callback that writes a settings toggle through setToggle. Kind 0 targets the new-chat
 * widget key, and any other kind targets the exclude-archived search key. The argument is unboxed,
 * so a null value throws.
 */
package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WidgetSearchToggleListener implements Function1 {
   public final int kind;

   public WidgetSearchToggleListener(SettingsCenterViewModel settings, int kind) {
      this.kind = kind;
      this.settings = settings;

   }

   @Override
   public final Object invoke(final Object p0) {
      int kind = this.kind;
      boolean enabled = (Boolean) p0;
      switch (kind) {
         case 0:
            this.settings.setToggle("widgets.newChat", enabled);
            return Unit.INSTANCE;
         default:
            this.settings.setToggle("search.excludeArchived", enabled);
            return Unit.INSTANCE;
      }
   }

   public final SettingsCenterViewModel settings;
}
