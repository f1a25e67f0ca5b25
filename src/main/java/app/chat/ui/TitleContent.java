/*
 * Three composable bodies over one payload, chosen by kind. Kind 0 shows the payload string as
 * text, kind 1 shows an invitation question built around it, and any other kind shows an add-photo
 * icon whose content description names a User. The icon draws a vector kept in the static
 * AddAPhotoIcon.imageVector field, which all instances share.
 */
package app.chat.ui;

import androidx.compose.runtime.Composer;
import app.solronix.core.model.User;
import icons.AddAPhotoIcon;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitleContent implements Function2 {
    public final int kind;
    public final Object payload;

    public TitleContent(Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The payload is cast per branch, to String for kinds 0 and 1 and to User otherwise; a
        // mismatch throws ClassCastException.
        Object obj3 = this.payload;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    app.ui.material.TextKt.Text((String) obj3, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // For a payload of team the label reads Invite team?; a null payload is
                    // appended as the word null.
                    StringBuilder sb = new StringBuilder();
                    sb.append("Invite");
                    sb.append(" ");
                    app.ui.material.TextKt.Text(sb.append((String) obj3).append("?").toString(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // The icon is built once and cached.
                    androidx.compose.ui.graphics.vector.ImageVector imageVector = AddAPhotoIcon.imageVector;
                    if (imageVector == null) {
                        androidx.compose.ui.graphics.vector.ImageVector.Builder imageVectorBuilder = new composeui.IconBuilder("Filled.AddAPhoto", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96).builder;
                        int i = androidx.compose.ui.graphics.vector.VectorKt.getDefaultFillType();
                        // Every subpath below is filled with this opaque black.
                        androidx.compose.ui.graphics.SolidColor solidColor = new app.ui.graphics.SolidColorOf(androidx.compose.ui.graphics.ColorKt.Color(0xFF000000L)).value;
                        androidx.compose.ui.graphics.vector.PathBuilder pathBuilder = new androidx.compose.ui.graphics.vector.PathBuilder();
                        // First subpath traces a plus sign: starting at (3,4) it runs up to (3,1),
                        // across to (5,1) and on around to close back at (3,4), spanning x 0 to 8
                        // and y 1 to 9.
                        pathBuilder.moveTo(3.0f, 4.0f);
                        pathBuilder.verticalLineTo(1.0f);
                        pathBuilder.horizontalLineToRelative(2.0f);
                        pathBuilder.verticalLineToRelative(3.0f);
                        pathBuilder.horizontalLineToRelative(3.0f);
                        pathBuilder.verticalLineToRelative(2.0f);
                        pathBuilder.horizontalLineTo(5.0f);
                        pathBuilder.verticalLineToRelative(3.0f);
                        pathBuilder.horizontalLineTo(3.0f);
                        pathBuilder.verticalLineTo(6.0f);
                        pathBuilder.horizontalLineTo(0.0f);
                        pathBuilder.verticalLineTo(4.0f);
                        pathBuilder.horizontalLineToRelative(3.0f);
                        pathBuilder.close();
                        // Second subpath is the camera body from x 3 to 23 and y 4 to 22, with a
                        // stepped notch at its top left where the plus sign sits; the 2-unit
                        // curves round its other three corners.
                        pathBuilder.moveTo(6.0f, 10.0f);
                        pathBuilder.verticalLineTo(7.0f);
                        pathBuilder.horizontalLineToRelative(3.0f);
                        pathBuilder.verticalLineTo(4.0f);
                        pathBuilder.horizontalLineToRelative(7.0f);
                        pathBuilder.lineToRelative(1.83f, 2.0f);
                        pathBuilder.horizontalLineTo(21.0f);
                        pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, 0.9f, 2.0f, 2.0f);
                        pathBuilder.verticalLineToRelative(12.0f);
                        pathBuilder.curveToRelative(0.0f, 1.1f, -0.9f, 2.0f, -2.0f, 2.0f);
                        pathBuilder.horizontalLineTo(5.0f);
                        pathBuilder.curveToRelative(-1.1f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f);
                        pathBuilder.verticalLineTo(10.0f);
                        pathBuilder.horizontalLineTo(6.0f);
                        pathBuilder.close();
                        // Third subpath is a circle of radius 5 centred at (13,14), drawn from its
                        // bottom point (13,19) in four quarter curves.
                        pathBuilder.moveTo(13.0f, 19.0f);
                        pathBuilder.curveToRelative(2.76f, 0.0f, 5.0f, -2.24f, 5.0f, -5.0f);
                        pathBuilder.reflectiveCurveToRelative(-2.24f, -5.0f, -5.0f, -5.0f);
                        pathBuilder.reflectiveCurveToRelative(-5.0f, 2.24f, -5.0f, 5.0f);
                        pathBuilder.reflectiveCurveTo(10.24f, 19.0f, 13.0f, 19.0f);
                        pathBuilder.close();
                        // Fourth subpath is a smaller circle of radius 3.2 around the same centre,
                        // starting at its left point (9.8,14).
                        pathBuilder.moveTo(9.8f, 14.0f);
                        pathBuilder.curveToRelative(0.0f, 1.77f, 1.43f, 3.2f, 3.2f, 3.2f);
                        pathBuilder.reflectiveCurveToRelative(3.2f, -1.43f, 3.2f, -3.2f);
                        pathBuilder.reflectiveCurveToRelative(-1.43f, -3.2f, -3.2f, -3.2f);
                        pathBuilder.reflectiveCurveTo(9.8f, 12.23f, 9.8f, 14.0f);
                        pathBuilder.close();
                        // All four subpaths go into the builder as one path with the black fill.
                        composeui.VectorShims.addPath(imageVectorBuilder, pathBuilder.getNodes(), 0, solidColor);
                        imageVector = imageVectorBuilder.build();
                        AddAPhotoIcon.imageVector = imageVector;
                    }
                    // The content description is Set private photo for followed by the user's
                    // displayName, so it differs per user while the vector stays shared.
                    app.ui.material.LabelText.Icon(imageVector, "Set private photo for ".concat(((User) obj3).displayName()), null, 0L, composer3, 0, 12);
                }
                return Unit.INSTANCE;
        }
    }
}
