/*
 * Composable content lambda with two text variants chosen by kind. Kind 0 shows a User's username
 * with an @ prefix. Any other kind shows a Category label whose suffix depends on a string key
 * held in first.
 */
package app.chat.ui;

import app.solronix.core.model.User;
import runtime2.UnitValue;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class SubtitleContent implements Function2 {
    public final Object first;
    public final int kind;
    public SubtitleContent(Object first, int kind) {
        this.kind = kind;
        this.first = first;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) { composer.skipToGroupEnd(); }
                else {
                    String username = ((User) first).username;
                    String text;
                    // concat never returns null, so the fallback text is used only when username
                    // is null.
                    if (username == null || (text = "@".concat(username)) == null) { text = "GaGa friend"; }
                    app.ui.material.TextKt.Text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return UnitValue.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) { composer.skipToGroupEnd(); }
                else { app.ui.material.TextKt.Text("Category".concat(((String)first).equals("budget") ? " (All for overall budget)" : ""), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070); }
                return UnitValue.INSTANCE;
            }
        }
    }
}
