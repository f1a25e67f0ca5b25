/*
 * Recomposition entry point that calls HomeScreenKt.SectionWithAction again with the captured
 * title, action label, callback and content lambda.
 */
package app.solronix.ui2;

public final class SectionContentComposable implements kotlin.jvm.functions.Function2 {

    public final String title;

    public final String actionLabel;

    public final kotlin.jvm.functions.Function0 onAction;

    public final androidx.compose.runtime.internal.ComposableLambda content;

    public SectionContentComposable(String title, String actionLabel, kotlin.jvm.functions.Function0 onAction, androidx.compose.runtime.internal.ComposableLambda content, int flags) {
        this.title = title;
        this.actionLabel = actionLabel;
        this.onAction = onAction;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The fixed value 3127 is used instead of stored flags, so every re-invocation sends the
        // same flags however the section was first called.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(3127);
        HomeScreenKt.SectionWithAction(this.title, this.actionLabel, this.onAction, this.content, composer, updatedChanged);
        return kotlin.Unit.INSTANCE;
    }
}
