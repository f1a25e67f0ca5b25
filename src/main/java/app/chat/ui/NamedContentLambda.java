/*
 * Replays ActionRowsKt.NamedRow with a captured click callback, a composable title lambda and a
 * string key whenever it is invoked with a Composer.
 */
package app.chat.ui;

public final class NamedContentLambda implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 $onClick;
    public final kotlin.jvm.functions.Function2 $title;
    public final String $key;

    /**
     * The trailing int is dropped.
     */
    public NamedContentLambda(kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function2 function2, String str, int i) {
        this.$onClick = function0;
        this.$title = function2;
        this.$key = str;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        // Flags are always rebuilt from the constant 7; the int passed to invoke is ignored.
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7);
        kotlin.jvm.functions.Function2 function2 = this.$title;
        ActionRowsKt.NamedRow(this.$onClick, function2, this.$key, composer2, updateChangedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
