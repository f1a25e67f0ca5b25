/*
 * Draws a captured string with app.ui.material.TextKt.Text using default styling, and skips when
 * Compose reports no change. Both classId values run the same code, so the id passed to the
 * constructor does not change the output.
 */
package app.chat.ui;

public final class TabLabelLambda implements kotlin.jvm.functions.Function2 {
    public final int classId;
    public final String $title;

    public TabLabelLambda(String str, int i) {
        this.classId = i;
        this.$title = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int id = this.classId;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Only the low two bits of the second argument matter. A value of 2 while the composer is
        // skipping leaves the text as it was.
        int flags = ((Number) obj2).intValue() & 3;
        switch (id) {
            case 0:
                if (flags == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    app.ui.material.TextKt.Text(this.$title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return kotlin.Unit.INSTANCE;
            default:
                if (flags == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    app.ui.material.TextKt.Text(this.$title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
