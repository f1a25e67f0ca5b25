/*
 * Shows the captured text, substituting "None" when it is empty, and skips rendering when the
 * composer permits.
 */
package app.chat.ui;

import runtime2.UnitValue;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class PlaceholderTextLambda implements Function2 {
    public final String $text;

    public PlaceholderTextLambda(String str) {
        this.$text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int defaultsInvalid$iv = ((Number) obj2).intValue();
        if ((defaultsInvalid$iv & 3) != 2 || !composer.getSkipping()) {
            String str = this.$text;
            // An empty string shows "None"; a blank string such as " " has length 1 and is shown
            // as is.
            app.ui.material.TextKt.Text((str.length() == 0 ? "None" : str), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
