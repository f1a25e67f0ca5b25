/*
 * Restart lambda that re-runs ChatHeaderKt.ChatHeader with the captured modifier, title and
 * subtitle.
 */
package app.chat.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ExportTitleContent implements Function2 {

    public final Modifier modifier;

    public final String title;

    public final String subtitle;

    /**
     * changed is accepted but not kept.
     */
    public ExportTitleContent(Modifier modifier, String title, String subtitle, int changed) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public final Object invoke(Object composerValue, Object flags) {
        Composer composer = (Composer) composerValue;
        ((Number) flags).intValue();
        // Flags come from the constant 1, not from the incoming flags, which are read and ignored.
        ChatHeaderKt.ChatHeader(this.modifier, this.title, this.subtitle, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
