/*
 * Draws a 10-unit circular dot filled with the theme's primary color when the captured
 * AppNotification is unread, and draws nothing when it is read. The color comes from the local
 * color scheme during composition, so a theme change redraws the dot.
 */
package app.settings;

import app.solronix.core.model.AppNotification;

/**
 * Composable content drawing an unread dot indicator.
 */
public final class NotificationItemContent implements kotlin.jvm.functions.Function2 {
    public final AppNotification notification;

    public NotificationItemContent(AppNotification notification) {
        this.notification = notification;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        int i = ((Number) changed).intValue();

        if ((i & 3) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            // A read notification leaves this content empty rather than drawing a transparent box.
            if (!notification.read) {
                androidx.compose.ui.Modifier modifier = androidx.compose.ui.Modifier.Companion;
                modifier = app.ui.layout.LayoutModifiers.size(modifier, 10);
                // Clip comes before background, so the primary fill, given a rectangle shape, is
                // cut to the circle; with the order reversed the dot would paint as a square.
                modifier = androidx.compose.ui.draw.ClipKt.clip(modifier, androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape());
                androidx.compose.material3.ColorScheme colorScheme = (androidx.compose.material3.ColorScheme) composer2.consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme());
                long primary = app.ui.bridge.ColorSchemeBridge.primary(colorScheme);
                modifier = app.ui.layout.LayoutModifiers.background(modifier, primary, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
                androidx.compose.foundation.layout.BoxKt.Box(modifier, composer2, 0);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
