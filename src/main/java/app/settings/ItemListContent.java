/*
 * Captures title, subtitle, icon, action and an int so invoke can call
 * SettingsComponents.actionRow again with them, using a fixed flag from updateChangedFlags.
 */
package app.settings;

/**
 * Restart lambda for an action row with title, subtitle, icon and action.
 */
public final class ItemListContent implements kotlin.jvm.functions.Function2 {
    public final String title;
    public final String subtitle;
    public final androidx.compose.ui.graphics.vector.ImageVector icon;
    public final kotlin.jvm.functions.Function0 action;
    /**
     * Set from the constructor's last parameter and passed as actionRow's last argument.
     */
    public final int changed;

    public ItemListContent(String title, String subtitle, androidx.compose.ui.graphics.vector.ImageVector icon, kotlin.jvm.functions.Function0 action, int i, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(55);
        // this.changed is needed because the invoke parameter of the same name shadows the field;
        // that parameter is never forwarded.
        SettingsComponents.actionRow(title, subtitle, icon, action, composer2, i, this.changed);
        return kotlin.Unit.INSTANCE;
    }
}
