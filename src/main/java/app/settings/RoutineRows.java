// The settings rows as the routines groups call them, with the composer passed by hand (Kotlin can't call a @Composable that way).
package app.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RoutineRows {
    public static void choiceRow(String title, List<String> options, String selected, Function1<? super String, Unit> onSelect, ImageVector icon, boolean enabled, Composer composer, int changed, int defaults) {
        SettingsComponents.choiceRow(title, options, selected, onSelect, icon, enabled, composer, changed, defaults);
    }

    public static void switchRow(String title, boolean checked, Function1<? super Boolean, Unit> onChange, String subtitle, ImageVector icon, boolean enabled, Composer composer, int changed, int defaults) {
        SettingsComponents.switchRow(title, checked, onChange, subtitle, icon, enabled, composer, changed, defaults);
    }
}
