/*
 * Composable icon for the favorite toggle: a filled star when isFavorite is true and an outlined
 * star otherwise. The outlined vector comes from the icons library. Only when that getter yields
 * null is a matching vector assembled here from a path and passed to the same Icon call.
 */
package app.solronix.friends;



public final class FavoriteStarIcon implements kotlin.jvm.functions.Function2 {
    public final boolean isFavorite;

    public FavoriteStarIcon(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Both branches assign icon before the shared Icon call below.
            androidx.compose.ui.graphics.vector.ImageVector icon;
            if (this.isFavorite) {
                icon = androidx.compose.material.icons.filled.StarKt.getStar(androidx.compose.material.icons.Icons.Filled.INSTANCE);
            } else {
                icon = androidx.compose.material.icons.filled.StarBorderKt.getStarBorder(androidx.compose.material.icons.Icons.Filled.INSTANCE);
                if (icon == null) {
                    // Outlined star, built once and cached
                    androidx.compose.ui.graphics.vector.ImageVector.Builder builder = new composeui.IconBuilder("Filled.StarBorder", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96).builder;
                    int fillType = androidx.compose.ui.graphics.vector.VectorKt.getDefaultFillType();
                    androidx.compose.ui.graphics.SolidColor fill = new app.ui.graphics.SolidColorOf(androidx.compose.ui.graphics.ColorKt.Color(0xFF000000L)).value;
                    // The path has two closed subpaths, each started by moveTo and ended by close.
                    // Absolute lineTo steps are mixed with lineToRelative steps, so reordering or
                    // removing a step moves every relative point after it.
                    androidx.compose.ui.graphics.vector.PathBuilder path = new androidx.compose.ui.graphics.vector.PathBuilder();
                    path.moveTo(22.0F, 9.24F);
                    path.lineToRelative(-7.19F, -0.62F);
                    path.lineTo(12.0F, 2.0F);
                    path.lineTo(9.19F, 8.63F);
                    path.lineTo(2.0F, 9.24F);
                    path.lineToRelative(5.46F, 4.73F);
                    path.lineTo(5.82F, 21.0F);
                    path.lineTo(12.0F, 17.27F);
                    path.lineTo(18.18F, 21.0F);
                    path.lineToRelative(-1.63F, -7.03F);
                    path.lineTo(22.0F, 9.24F);
                    path.close();
                    path.moveTo(12.0F, 15.4F);
                    path.lineToRelative(-3.76F, 2.27F);
                    path.lineToRelative(1.0F, -4.28F);
                    path.lineToRelative(-3.32F, -2.88F);
                    path.lineToRelative(4.38F, -0.38F);
                    path.lineTo(12.0F, 6.1F);
                    path.lineToRelative(1.71F, 4.04F);
                    path.lineToRelative(4.38F, 0.38F);
                    path.lineToRelative(-3.32F, 2.88F);
                    path.lineToRelative(1.0F, 4.28F);
                    path.lineTo(12.0F, 15.4F);
                    path.close();
                    // Hands the path nodes and the solid fill to the builder; build then yields
                    // the vector used by Icon.
                    composeui.VectorShims.addPath(builder, path.getNodes(), 0, fill);
                    icon = builder.build();
                }
            }
            app.ui.material.LabelText.Icon(icon, null, null, 0L, composer, 48, 12);
        }
        return kotlin.Unit.INSTANCE;
    }
}
