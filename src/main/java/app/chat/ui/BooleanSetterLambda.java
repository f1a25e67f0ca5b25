package app.chat.ui;

import app.ui.material.ComposerUtils;
import app.ui.platform.Composer;
import functions.Function2;
import runtime2.UnitValue;

/**
 * Re-runs SelectionIcon with the captured flag. The int constructor argument is not stored.
 */
public final class BooleanSetterLambda implements Function2 {
    public final boolean $selected;

    public BooleanSetterLambda(boolean z, int i) {
        this.$selected = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        num.intValue();
        int changed$iv = ComposerUtils.updateChangedFlags(1);
        MessageContentKt.SelectionIcon(this.$selected, composer, changed$iv);
        return UnitValue.INSTANCE;
    }
}
