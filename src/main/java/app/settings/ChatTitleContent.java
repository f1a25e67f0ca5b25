/*
 * Composable body that draws the string from getNavToday as a title. It reads the large title
 * style from the current typography and the on-surface color through ColorSchemeBridge. It forces
 * a semi-bold weight and pads the text with the window's horizontal and vertical dimensions.
 */
package app.settings;

import androidx.compose.ui.text.font.FontWeight;
import app.i18n.GagaStrings;
import kotlin.Unit;
import app.ui.window.Dimens;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ChatTitleContent implements Function2 {
    public final GagaStrings model;

    public ChatTitleContent(GagaStrings appStrings) {
        this.model = appStrings;
    }

    @Override
    public final Object invoke(Object obj, final Object obj2) {
        Composer composer = (Composer) obj;
        // The body runs unless the low two bits of the changed argument equal 2 and the composer
        // permits skipping. In that case skipToGroupEnd keeps the earlier output.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            String str = this.model.getNavToday();
            androidx.compose.ui.text.TextStyle style = ((androidx.compose.material3.Typography) composer.consume(androidx.compose.material3.TypographyKt.getLocalTypography())).getTitleLarge();
            FontWeight fontWeight = FontWeight.Companion.getSemiBold();
            long j = app.ui.bridge.ColorSchemeBridge.onSurface((androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme()));
            app.ui.material.TextKt.Text(str, app.ui.layout.LayoutModifiers.padding(androidx.compose.ui.Modifier.Companion, Dimens.horizontalPadding(), Dimens.verticalPadding()), j, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 196608, 0, 65496);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
