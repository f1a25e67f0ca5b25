/*
 * Lazily builds a calendar image vector from one path and caches it in a static field, so later
 * calls return the same instance. The path has an outer page with two binding tabs, a hollow
 * writing area and six small day squares. Every coordinate is in a 24 by 24 unit space.
 */
package ui.icons;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;


public final class CalendarMonthIcon {

    /**
     * Null until the first call to the getter, which fills it.
     */
    public static ImageVector _calendarMonth;

    /**
     * Returns the cached vector if present; otherwise builds it, stores it and returns it.
     */
    public static final ImageVector getCalendarMonth() {
        ImageVector imageVector = _calendarMonth;
        if (imageVector != null) {
            return imageVector;
        }
        androidx.compose.ui.graphics.vector.ImageVector.Builder imageVectorBuilder = new composeui.IconBuilder("Filled.CalendarMonth", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96).builder;
        int fillType = 0;
        // The fill is a solid color made from this ARGB long.
        androidx.compose.ui.graphics.SolidColor solidColor = new app.ui.graphics.SolidColorOf(androidx.compose.ui.graphics.ColorKt.Color(0xFF000000L)).value;
        PathBuilder pathBuilder = new PathBuilder();
        // Outer outline: from (19,4) along the top to x=5, with tabs rising to y=2 over x 16 to 18
        // and 6 to 8, then rounded corners down to (3,20), across to (19,22) and back up to
        // (19,4).
        pathBuilder.moveTo(19.0f, 4.0f);
        pathBuilder.horizontalLineToRelative(-1.0f);
        pathBuilder.verticalLineTo(2.0f);
        pathBuilder.horizontalLineToRelative(-2.0f);
        pathBuilder.verticalLineToRelative(2.0f);
        pathBuilder.horizontalLineTo(8.0f);
        pathBuilder.verticalLineTo(2.0f);
        pathBuilder.horizontalLineTo(6.0f);
        pathBuilder.verticalLineToRelative(2.0f);
        pathBuilder.horizontalLineTo(5.0f);
        pathBuilder.curveTo(3.89f, 4.0f, 3.01f, 4.9f, 3.01f, 6.0f);
        pathBuilder.lineTo(3.0f, 20.0f);
        pathBuilder.curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f);
        pathBuilder.horizontalLineToRelative(14.0f);
        pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
        pathBuilder.verticalLineTo(6.0f);
        pathBuilder.curveTo(21.0f, 4.9f, 20.1f, 4.0f, 19.0f, 4.0f);
        pathBuilder.close();
        // Inner rectangle from (5,10) to (19,20), drawn in the opposite direction to the outline,
        // so it stays hollow under either fill rule.
        pathBuilder.moveTo(19.0f, 20.0f);
        pathBuilder.horizontalLineTo(5.0f);
        pathBuilder.verticalLineTo(10.0f);
        pathBuilder.horizontalLineToRelative(14.0f);
        pathBuilder.verticalLineTo(20.0f);
        pathBuilder.close();
        // Six 2 by 2 day squares at x 7 to 9, 11 to 13 and 15 to 17, on rows y 12 to 14 and y 16
        // to 18; they lie inside the hollow area, so they are filled.
        pathBuilder.moveTo(9.0f, 14.0f);
        pathBuilder.horizontalLineTo(7.0f);
        pathBuilder.verticalLineToRelative(-2.0f);
        pathBuilder.horizontalLineToRelative(2.0f);
        pathBuilder.verticalLineTo(14.0f);
        pathBuilder.close();
        pathBuilder.moveTo(13.0f, 14.0f); pathBuilder.horizontalLineToRelative(-2.0f); pathBuilder.verticalLineToRelative(-2.0f);
        pathBuilder.horizontalLineToRelative(2.0f);
        pathBuilder.verticalLineTo(14.0f);
        pathBuilder.close();
        pathBuilder.moveTo(17.0f, 14.0f);
        pathBuilder.horizontalLineToRelative(-2.0f);
        pathBuilder.verticalLineToRelative(-2.0f);
        pathBuilder.horizontalLineToRelative(2.0f);
        pathBuilder.verticalLineTo(14.0f);
        pathBuilder.close();
        pathBuilder.moveTo(9.0f, 18.0f);
        pathBuilder.horizontalLineTo(7.0f);
        pathBuilder.verticalLineToRelative(-2.0f);
        pathBuilder.horizontalLineToRelative(2.0f);
        pathBuilder.verticalLineTo(18.0f);
        pathBuilder.close();
        pathBuilder.moveTo(13.0f, 18.0f);
        pathBuilder.horizontalLineToRelative(-2.0f);
        pathBuilder.verticalLineToRelative(-2.0f);
        pathBuilder.horizontalLineToRelative(2.0f);
        pathBuilder.verticalLineTo(18.0f);
        pathBuilder.close();
        pathBuilder.moveTo(17.0f, 18.0f); pathBuilder.horizontalLineToRelative(-2.0f); pathBuilder.verticalLineToRelative(-2.0f);
        pathBuilder.horizontalLineToRelative(2.0f);
        pathBuilder.verticalLineTo(18.0f);
        pathBuilder.close();
        // Every subpath goes into one path node list with a single solid fill.
        composeui.VectorShims.addPath(imageVectorBuilder, pathBuilder.getNodes(), 0, solidColor);
        ImageVector calendarMonth = imageVectorBuilder.build();
        // Cached so that the path is built only once.
        _calendarMonth = calendarMonth;
        return calendarMonth;
    }
}
