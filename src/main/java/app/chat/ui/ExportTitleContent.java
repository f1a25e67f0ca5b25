package app.chat.ui;

import app.ui.layout.Modifier;
import app.ui.material.ComposerUtils;
import app.ui.platform.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Draws the chat header with the captured modifier, title and subtitle. The changed value is
 * dropped, so the flags always come from 1.
 */
public final class ExportTitleContent implements Function2 {

    public final Modifier modifier;

    public final String title;

    public final String subtitle;

    public ExportTitleContent(Modifier modifier, String title, String subtitle, int changed) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public final Object invoke(Object composerValue, Object flags) {
        Composer composer = (Composer) composerValue;
        ((Number) flags).intValue();
        ChatHeaderKt.ChatHeader(this.modifier, this.title, this.subtitle, composer, ComposerUtils.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
