/*
 * Draws a single text label. The compact flag picks the label style from the current theme's
 * typography, and bold picks medium or normal weight. Both choices are passed to the app's Text
 * composable. As in other callbacks, drawing is skipped when no input changed and the composer
 * allows skipping.
 */
package app.solronix.navigation;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class StyledTextLambda implements Function2 {
    public final boolean compact;
    public final boolean bold;
    public final String text;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        androidx.compose.ui.text.TextStyle headlineLarge;
        if ((((Number) obj2).intValue() & 0x3) == 0x2 && composer.getSkipping()) {
            composer.skipToGroupEnd();

        } else {
            // Each branch opens a replace group with its own key, and both are closed by the
            // single endReplaceGroup below. Compact text uses labelSmall, and other text uses
            // labelMedium.
            if (this.compact) {
                composer.startReplaceGroup(830084787);
                headlineLarge = ((androidx.compose.material3.Typography)composer.consume(androidx.compose.material3.TypographyKt.getLocalTypography())).getLabelSmall();

            } else {
                composer.startReplaceGroup(830086100);
                headlineLarge = ((androidx.compose.material3.Typography)composer.consume(androidx.compose.material3.TypographyKt.getLocalTypography())).getLabelMedium();
            }
            composer.endReplaceGroup();
            // bold true gives FontWeight.Medium, and false gives FontWeight.Normal.
            androidx.compose.ui.text.font.FontWeight weightMedium = this.bold ? androidx.compose.ui.text.font.FontWeight.Companion.getMedium() : androidx.compose.ui.text.font.FontWeight.Companion.getNormal();
            app.ui.material.TextKt.Text(this.text, null, 0L, 0L, null, weightMedium, null, 0L, null, null, 0L, 2, false, 1, 0, null, headlineLarge, composer, 0, 3504, 51166);
        }
        return Unit.INSTANCE;
    }

    public StyledTextLambda(final boolean compact, final boolean bold, final String text) {
        super();
        this.compact = compact;
        this.bold = bold;
        this.text = text;
    }
}
