/*
 * Draws a labelled icon whose icon, text and color all follow the Boolean in allowedState: true
 * gives a filled check circle, the text Allowed and the theme's primary color, while false gives a
 * filled info icon, Action needed and onSurfaceVariant. Each piece re-reads the state, and the two
 * color branches each run in their own replace group because each reads the color scheme during
 * composition.
 */
package app.settings;

/**
 * Status badge content showing the allowed / action needed state.
 */
public final class StatusBadgeContent implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.runtime.MutableState<Boolean> allowedState;

    public StatusBadgeContent(androidx.compose.runtime.MutableState<Boolean> allowedState) {
        this.allowedState = allowedState;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        int i = ((Number) changed).intValue();
        int skip = i & 3;
        if (skip == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            int labelIndex = ClipboardLabels.DEFAULT_INDEX;
            // getValue returns a boxed Boolean, so a null stored in the state throws on
            // booleanValue.
            Boolean allowed = allowedState.getValue();
            androidx.compose.ui.graphics.vector.ImageVector icon = allowed.booleanValue() ? androidx.compose.material.icons.filled.CheckCircleKt.getCheckCircle(androidx.compose.material.icons.Icons.Filled.INSTANCE) : androidx.compose.material.icons.filled.InfoKt.getInfo(androidx.compose.material.icons.Icons.Filled.INSTANCE);

            Boolean allowed2 = allowedState.getValue();
            String label = allowed2.booleanValue() ? "Allowed" : "Action needed";

            Boolean allowed3 = allowedState.getValue();

            long color;
            if (allowed3.booleanValue()) {
                // Each branch has its own group key, so flipping between true and false replaces
                // the group instead of reusing slots from the other branch.
                composer2.startReplaceGroup(-1014589975);
                androidx.compose.material3.ColorScheme colorScheme = (androidx.compose.material3.ColorScheme) composer2.consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme());
                color = app.ui.bridge.ColorSchemeBridge.primary(colorScheme);
                composer2.endReplaceGroup();
            } else {
                composer2.startReplaceGroup(-1014587950);
                androidx.compose.material3.ColorScheme colorScheme = (androidx.compose.material3.ColorScheme) composer2.consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme());
                color = app.ui.bridge.ColorSchemeBridge.onSurfaceVariant(colorScheme);
                composer2.endReplaceGroup();
            }

            app.ui.material.LabelText.Icon(icon, label, null, color, composer2, 0, 4);
        }
        return kotlin.Unit.INSTANCE;
    }
}
