/*
 * Function2 that holds one string and a kind selecting what to render with it. Kind 0 draws the
 * string as a settings caption, and any other kind runs MainNavHost with it. Each branch passes
 * its own value from updateChangedFlags rather than the incoming argument. The last constructor
 * int sets kind, and the middle one is not stored.
 */
package app.settings;

import kotlin.Unit;
import app.solronix.navigation.MainNavHostKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class TextContent implements Function2 {
    public final String $text;
    public final int kind;

    public TextContent(String str, int i, int i2) {
        this.kind = i2;
        this.$text = str;
    }

    @Override
    public final Object invoke(final Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (kind) {
            case 0:
                int $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7);
                SettingsComponents.caption(this.$text, composer, $changed);
                return Unit.INSTANCE;
            default:
                int $changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                MainNavHostKt.MainNavHost(this.$text, composer, $changed2);
                return Unit.INSTANCE;
        }
    }
}
