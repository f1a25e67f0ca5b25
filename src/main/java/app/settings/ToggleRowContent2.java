/*
 * Captures a title, subtitle, checked value and a no-argument callback so invoke can call
 * NavigationUtils.toggleRow again with them. The checked value is fixed at construction, so
 * showing a new value needs a new instance.
 */
package app.settings;

/**
 * Restart lambda for a toggle row with title, subtitle and checked state.
 */
public final class ToggleRowContent2 implements kotlin.jvm.functions.Function2 {
    public final String title;
    public final String subtitle;
    public final boolean checked;
    public final kotlin.jvm.functions.Function0 onCheckedChange;

    public ToggleRowContent2(String title, String subtitle, boolean checked, kotlin.jvm.functions.Function0 onCheckedChange, int padding) {
        this.title = title;
        this.subtitle = subtitle;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        // onCheckedChange takes no argument, so the row's callback does not receive the new
        // checked value.
        NavigationUtils.toggleRow(title, subtitle, checked, onCheckedChange, composer2, i);
        return kotlin.Unit.INSTANCE;
    }
}
