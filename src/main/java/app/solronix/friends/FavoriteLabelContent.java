/*
 * Composable label that reads "Remove favorite" when the friend is already a favorite and "Add to
 * favorites" otherwise.
 */
package app.solronix.friends;


public final class FavoriteLabelContent implements kotlin.jvm.functions.Function2 {
    public final boolean isFavorite;

    public FavoriteLabelContent(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // When the low two bits of changed equal 2 and the composer is skipping, the earlier
        // output is kept and the text is not emitted again.
        if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            app.ui.material.TextKt.Text(this.isFavorite ? "Remove favorite" : "Add to favorites", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return kotlin.Unit.INSTANCE;
    }
}
