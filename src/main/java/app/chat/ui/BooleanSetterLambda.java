package app.chat.ui;

import runtime2.UnitValue;

/**
 * Re-runs SelectionIcon with the captured flag. The int constructor argument is not stored.
 */
public final class BooleanSetterLambda implements kotlin.jvm.functions.Function2 {
    public final boolean $selected;

    public BooleanSetterLambda(boolean z, int i) {
        this.$selected = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        Integer num = (Integer) obj2;
        num.intValue();
        int changed$iv = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        MessageContentKt.SelectionIcon(this.$selected, composer, changed$iv);
        return UnitValue.INSTANCE;
    }
}
