/*
 * Keeps a text, an icon and a click handler so invoke can call AppUpdateScreenKt.ActionButton
 * again with them; the changed argument of invoke is ignored in favor of a fixed flag.
 */
package app.settings;

/**
 * Restart lambda for an action button with text, icon and click handler.
 */
public final class HeaderTextContent implements kotlin.jvm.functions.Function2 {
    public final String text;
    public final androidx.compose.ui.graphics.vector.ImageVector icon;
    public final kotlin.jvm.functions.Function0 onClick;

    public HeaderTextContent(int i, androidx.compose.ui.graphics.vector.ImageVector icon, kotlin.jvm.functions.Function0 onClick, String text) {
        this.text = text;
        this.icon = icon;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7);
        // ActionButton takes the flags and composer first, then icon, onClick and text, unlike the
        // constructor's order.
        AppUpdateScreenKt.ActionButton(i, composer2, icon, onClick, text);
        return kotlin.Unit.INSTANCE;
    }
}
