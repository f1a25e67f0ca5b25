/*
 * Composable slot that calls ActiveCallScreenKt.TitledContent again with the title, subtitle and
 * content it was created with.
 */
package app.solronix.ui2;

public final class TitledContentLambda implements kotlin.jvm.functions.Function2 {
    public final String title;
    public final String subtitle;
    public final kotlin.jvm.functions.Function0 content;
    public final int changed;
    public TitledContentLambda(String title, String subtitle, kotlin.jvm.functions.Function0 content, int changed) { this.title=title; this.subtitle=subtitle; this.content=content; this.changed=changed; }

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer composer=(androidx.compose.runtime.Composer)p1;
        int i=changed;
        // The captured changed value has its lowest bit set and goes through updateChangedFlags
        // before it is passed on. The second argument p2 is ignored.
        int flags=androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i|1);
        ActiveCallScreenKt.TitledContent(title,subtitle,content,composer,flags);
        return kotlin.Unit.INSTANCE;
    }
}
