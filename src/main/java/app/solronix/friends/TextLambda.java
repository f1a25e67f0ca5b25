/*
 * Renders a small composable chosen by mode. Modes 0 and 1 show the captured object as plain Text,
 * so it must be a String. Any other mode draws the filled edit-note icon, with a content
 * description built from the captured User's display name. The icon vector is built from path
 * commands on first use and stored in FilledIcons.editNote, so later calls of any TextLambda reuse
 * it.
 */
package app.solronix.friends;

import app.solronix.core.model.User;
import icons.FilledIcons;
import paths.ArcPathHelper;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import app.ui.material.LabelText;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextLambda implements Function2 {
    public final Object text;
    public final int mode;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Object text = this.text;
        // The object is cast inside each branch, so a value of the wrong type for the mode fails
        // with a ClassCastException only when invoked, not at construction.
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) obj;
                // Each branch repeats the skip check: when the low two flag bits equal 2 and the
                // composer is skipping, the previous output is kept.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Modes 0 and 1 make exactly the same Text call.
                    app.ui.material.TextKt.Text((String) text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    app.ui.material.TextKt.Text((String) text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The icon is built on first use and cached
                    ImageVector imageVector = FilledIcons.editNote;
                    // A null field means the icon has not been built yet; only in that case does
                    // the path construction below run.
                    if (imageVector == null) {
                        androidx.compose.ui.graphics.vector.ImageVector.Builder builder = new composeui.IconBuilder("Filled.EditNote", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96).builder;
                        int defaultTint = androidx.compose.ui.graphics.vector.VectorKt.getDefaultFillType();
                        androidx.compose.ui.graphics.SolidColor solidColor = new app.ui.graphics.SolidColorOf(androidx.compose.ui.graphics.ColorKt.Color(0xFF000000L)).value;
                        // Each moveTo starts a new subpath and each close ends it. The relative
                        // calls are offsets from the current point, so reordering any two steps
                        // changes the drawn shape.
                        PathBuilder pathBuilder = new PathBuilder();
                        pathBuilder.moveTo(3.0f, 10.0f);
                        pathBuilder.horizontalLineToRelative(11.0f);
                        pathBuilder.verticalLineToRelative(2.0f);
                        pathBuilder.horizontalLineTo(3.0f);
                        pathBuilder.verticalLineTo(10.0f);
                        pathBuilder.close();
                        pathBuilder.moveTo(3.0f, 8.0f);
                        pathBuilder.horizontalLineToRelative(11.0f);
                        pathBuilder.verticalLineTo(6.0f);
                        pathBuilder.horizontalLineTo(3.0f);
                        pathBuilder.verticalLineTo(8.0f);
                        pathBuilder.close();
                        ArcPathHelper.roundedCorner(pathBuilder, 3.0f, 16.0f, 7.0f, -2.0f);
                        pathBuilder.horizontalLineTo(3.0f);
                        pathBuilder.verticalLineTo(16.0f);
                        pathBuilder.close();
                        pathBuilder.moveTo(18.01f, 12.87f);
                        pathBuilder.lineToRelative(0.71f, -0.71f);
                        pathBuilder.curveToRelative(0.39f, -0.39f, 1.02f, -0.39f, 1.41f, 0.0f);
                        pathBuilder.lineToRelative(0.71f, 0.71f);
                        pathBuilder.curveToRelative(0.39f, 0.39f, 0.39f, 1.02f, 0.0f, 1.41f);
                        pathBuilder.lineToRelative(-0.71f, 0.71f);
                        pathBuilder.lineTo(18.01f, 12.87f);
                        pathBuilder.close();
                        pathBuilder.moveTo(17.3f, 13.58f);
                        pathBuilder.lineToRelative(-5.3f, 5.3f);
                        pathBuilder.verticalLineTo(21.0f);
                        pathBuilder.horizontalLineToRelative(2.12f);
                        pathBuilder.lineToRelative(5.3f, -5.3f);
                        pathBuilder.lineTo(17.3f, 13.58f);
                        pathBuilder.close();
                        // All subpaths go into the builder as one path filled with solidColor, and
                        // the vector is built only after that.
                        composeui.VectorShims.addPath(builder, pathBuilder.getNodes(), 0, solidColor);
                        imageVector = builder.build();
                        FilledIcons.editNote = imageVector;
                    }
                    // The description joins a fixed prefix with displayName(), so the object must
                    // be a User here; a display name X gives "Set private remark for X".
                    LabelText.Icon(imageVector, "Set private remark for ".concat(((User) text).displayName()), null, 0L, composer, 0, 12);
                }
                return Unit.INSTANCE;
            }
        }
    }

    public TextLambda(Object obj, int i) {
        this.mode = i;
        this.text = obj;
    }
}
