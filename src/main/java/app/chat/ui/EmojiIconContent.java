/*
 * Draws the emoji icon for a button that opens or closes an emoji picker, with a content
 * description that follows the picker's open state. When Compose reports that the call may be
 * skipped, it skips to the group end. Otherwise it takes the library's filled emoji vector. If
 * that lookup returns null, it builds a 24 by 24 vector of its own, then renders the icon at size
 * 22, tinted with the theme's onSurfaceVariant color.
 */
package app.chat.ui;

import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class EmojiIconContent implements Function2 {
    public final MutableState<Boolean> emojiPickerOpen;

    public EmojiIconContent(MutableState<Boolean> emojiPickerOpen) {
        this.emojiPickerOpen = emojiPickerOpen;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        Composer composer = (Composer) composerObject;
        // The low two bits of changedFlags equal 2 when no input changed; together with
        // getSkipping this lets recomposition reuse the previous output.
        if ((((Number) changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The icon is built once and cached.
            androidx.compose.ui.graphics.vector.ImageVector imageVector = androidx.compose.material.icons.filled.EmojiEmotionsKt.getEmojiEmotions(androidx.compose.material.icons.Icons.Filled.INSTANCE);
            // Fallback path for a null lookup: builds the vector by hand with the default fill
            // type and a solid fill of opaque black.
            if (imageVector == null) {
                androidx.compose.ui.graphics.vector.ImageVector.Builder builder = new composeui.IconBuilder("Filled.EmojiEmotions", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96).builder;
                int defaultFillType = androidx.compose.ui.graphics.vector.VectorKt.getDefaultFillType();
                androidx.compose.ui.graphics.SolidColor fill = new app.ui.graphics.SolidColorOf(androidx.compose.ui.graphics.ColorKt.Color(0xFF000000L)).value;
                androidx.compose.ui.graphics.vector.PathBuilder path = new androidx.compose.ui.graphics.vector.PathBuilder().moveTo(11.99f, 2.0f);
                path.curveTo(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                path.curveToRelative(0.0f, 5.52f, 4.47f, 10.0f, 9.99f, 10.0f);
                path.curveTo(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f);
                path.curveTo(22.0f, 6.48f, 17.52f, 2.0f, 11.99f, 2.0f);
                path.close();
                path.moveTo(8.5f, 8.0f);
                path.curveTo(9.33f, 8.0f, 10.0f, 8.67f, 10.0f, 9.5f);
                path.reflectiveCurveTo(9.33f, 11.0f, 8.5f, 11.0f);
                path.reflectiveCurveTo(7.0f, 10.33f, 7.0f, 9.5f);
                path.reflectiveCurveTo(7.67f, 8.0f, 8.5f, 8.0f);
                path.close();
                path.moveTo(12.0f, 18.0f);
                path.curveToRelative(-2.28f, 0.0f, -4.22f, -1.66f, -5.0f, -4.0f);
                path.horizontalLineToRelative(10.0f);
                path.curveTo(16.22f, 16.34f, 14.28f, 18.0f, 12.0f, 18.0f);
                path.close();
                path.moveTo(15.5f, 11.0f);
                path.curveToRelative(-0.83f, 0.0f, -1.5f, -0.67f, -1.5f, -1.5f);
                path.reflectiveCurveTo(14.67f, 8.0f, 15.5f, 8.0f);
                path.reflectiveCurveTo(17.0f, 8.67f, 17.0f, 9.5f);
                path.reflectiveCurveTo(16.33f, 11.0f, 15.5f, 11.0f);
                path.close();
                // All subpaths are added as one path with that fill, and build() produces the
                // ImageVector used below.
                composeui.VectorShims.addPath(builder, path.getNodes(), 0, fill);
                imageVector = builder.build();
            }
            List<CallSessionActions> list = ChatInputContent.callActions;
            // The description follows emojiPickerOpen, so it names the action a tap will take:
            // closing when the picker is open, opening when it is closed.
            String description = this.emojiPickerOpen.getValue().booleanValue() ? "Close emoji picker" : "Open emoji picker";
            // Reading LocalColorScheme through consume ties the tint to the current theme, so a
            // theme change recomposes the icon with the new color.
            app.ui.material.LabelText.Icon(imageVector, description, app.ui.layout.LayoutModifiers.size(androidx.compose.ui.Modifier.Companion, 22), app.ui.bridge.ColorSchemeBridge.onSurfaceVariant((androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme())), composer, 384, 0);
        }
        return Unit.INSTANCE;
    }
}
