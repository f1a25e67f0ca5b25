package app.settings;

import ui.text.font.FontWeight;
import functions.Function2;
import i18n.AppStrings;
import kotlin.Unit;
import material.AppTypography;
import material.ColorScheme;
import material.ColorSchemeLocal;
import material.LocalAppTypography;
import material.TextKt;
import modifier.Modifier;
import app.ui.platform.Composer;
import text.TextStyle;
import app.ui.window.Dimens;

public final class ChatTitleContent implements Function2 {
    public final AppStrings model;

    public ChatTitleContent(AppStrings appStrings) {
        this.model = appStrings;
    }

    /**
     * Draws the title in the theme's title style, DemiBold, in the onSurface colour, padded by
     * Dimens.
     */
    @Override
    public final Object invoke(Object obj, final Object obj2) {
        Composer composer = (Composer) obj;
        // The low two bits of the mask equal 2 when no input changed. The group is skipped only if
        // the composer also allows skipping.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            String str = this.model.title;
            // Style and colour come from composition locals, so a theme change recomposes this
            // text.
            TextStyle style = ((AppTypography) composer.consume(LocalAppTypography.local)).titleStyle;
            FontWeight fontWeight = FontWeight.DemiBold;
            long j = ((ColorScheme) composer.consume(ColorSchemeLocal.local)).onSurface;
            TextKt.Text(str, androidx.compose.foundation.layout.PaddingKt.padding(Modifier.Companion.$$INSTANCE, Dimens.horizontalPadding, Dimens.verticalPadding), j, 0L, null, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 196608, 0, 65496);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
