package app.settings;

import functions.Function2;
import kotlin.Unit;
import material.ComposerUtils;
import app.ui.platform.Composer;

public final class ScreenContent implements Function2 {
    public final Advantage $rows;

    public ScreenContent(Advantage advantage, int i) {
        this.$rows = advantage;
    }

    /**
     * Ignores the incoming mask and calls advantageRow with flags derived from 1.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int $changed = ComposerUtils.updateChangedFlags(1);
        ActiveCallScreenKt.advantageRow(this.$rows, composer, $changed);
        return Unit.INSTANCE;
    }
}
