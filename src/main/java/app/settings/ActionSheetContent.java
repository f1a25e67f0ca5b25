/*
 * Holds a title, message, vector icon and index so a composition can call
 * SettingsComponents.descriptionRow again with the same values. invoke ignores the changed
 * argument it receives and passes a fixed flag through updateChangedFlags instead.
 */
package app.settings;

/**
 * Restart lambda that re-invokes the description row with its captured title, message and icon.
 */
public final class ActionSheetContent implements kotlin.jvm.functions.Function2 {
    public final String title;
    public final String message;
    public final androidx.compose.ui.graphics.vector.ImageVector painter;
    public final int labelIndex;

    public ActionSheetContent(String title, String message, androidx.compose.ui.graphics.vector.ImageVector painter, int i, int labelIndex) {
        this.title = title;
        this.message = message;
        this.painter = painter;
        this.labelIndex = labelIndex;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(55);
        // labelIndex is passed last, after the composer and the flags.
        SettingsComponents.descriptionRow(title, message, painter, composer2, i, labelIndex);
        return kotlin.Unit.INSTANCE;
    }
}
