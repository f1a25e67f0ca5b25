package app.chat.presentation;





import runtime2.UnitValue;

public final class FlagUpdateLambda implements kotlin.jvm.functions.Function2 {
    public final boolean enabled;
    public final int flags;
    public final kotlin.jvm.functions.Function0 onDone;
    public final androidx.compose.ui.Modifier holder;

    /**
     * i2 is not stored.
     */
    public FlagUpdateLambda(boolean z, int i, kotlin.jvm.functions.Function0 function0, androidx.compose.ui.Modifier modifier, int i2) {
        this.enabled = z;
        this.flags = i;
        this.onDone = function0;
        this.holder = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // The changed flags are always built from 1. The stored flags value reaches
        // AnimatedSection only as an ordinary argument.
        int iUpdateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        boolean z = this.enabled;
        int i = this.flags;
        ChatComposablesKt.AnimatedSection(z, i, this.onDone, this.holder, composer, iUpdateChangedFlags);
        return UnitValue.INSTANCE;
    }
}
