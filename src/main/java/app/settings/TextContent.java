package app.settings;

import functions.Function2;
import kotlin.Unit;
import material.ComposerUtils;
import app.solronix.navigation.MainNavHostKt;
import app.ui.platform.Composer;

public final class TextContent implements Function2 {
    public final String $text;
    public final int kind;

    public TextContent(String str, int i, int i2) {
        this.kind = i2;
        this.$text = str;
    }

    /**
     * kind 0 renders a caption with flags from 7. Any other kind calls MainNavHost with the text
     * and flags from 1.
     */
    @Override
    public final Object invoke(final Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (kind) {
            case 0:
                int $changed = ComposerUtils.updateChangedFlags(7);
                SettingsComponents.caption(this.$text, composer, $changed);
                return Unit.INSTANCE;
            default:
                int $changed2 = ComposerUtils.updateChangedFlags(1);
                MainNavHostKt.MainNavHost(this.$text, composer, $changed2);
                return Unit.INSTANCE;
        }
    }
}
