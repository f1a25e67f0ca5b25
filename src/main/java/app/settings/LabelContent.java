/*
 * Function2 wrapper that recomposes the beta opt-in section with its captured label, enabled flag
 * and click handler. It ignores the incoming changed argument and passes a value from
 * updateChangedFlags instead. The constructor's int argument is not stored.
 */
package app.settings;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LabelContent implements Function2 {
    public final String $label;
    public final boolean $enabled;
    public final Function1 $onClick;

    public LabelContent(String str, boolean z, Function1 function1, int i) {
        this.$label = str;
        this.$enabled = z;
        this.$onClick = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7);
        SettingsComponents.betaOptInSection(this.$label, this.$enabled, this.$onClick, composer, $changed);
        return Unit.INSTANCE;
    }
}
