/*
 * Function2 wrapper that recomposes advantageRow for the captured Advantage. It passes a value
 * from updateChangedFlags rather than the incoming one, and the constructor's int argument is not
 * stored.
 */
package app.settings;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {
    public final Advantage $rows;

    public ScreenContent(Advantage advantage, int i) {
        this.$rows = advantage;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        ActiveCallScreenKt.advantageRow(this.$rows, composer, $changed);
        return Unit.INSTANCE;
    }
}
