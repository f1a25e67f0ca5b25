/*
 * Captures an icon, label, value, a long duration and two ints so invoke can call
 * AppUpdateScreenKt.InfoRow again with the same values.
 */
package app.settings;

/**
 * Restart lambda for an info row with icon, label and value.
 */
public final class LabelledTextContent implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.graphics.vector.ImageVector icon;
    public final String label;
    public final String value;
    public final long duration;
    public final int changed;
    public final int startIndex;

    public LabelledTextContent(androidx.compose.ui.graphics.vector.ImageVector icon, String label, String value, long duration, int changed, int startIndex) {
        this.icon = icon;
        this.label = label;
        this.value = value;
        this.duration = duration;
        this.changed = changed;
        this.startIndex = startIndex;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        // The stored changed value is ORed with 1 before updateChangedFlags, so stored 4 becomes 5
        // and stored 5 stays 5; this.changed is used because the invoke parameter of the same name
        // shadows the field.
        int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        AppUpdateScreenKt.InfoRow(icon, label, value, duration, composer2, i, startIndex);
        return kotlin.Unit.INSTANCE;
    }
}
