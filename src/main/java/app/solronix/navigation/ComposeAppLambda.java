/*
 * Composable callback that calls d on D1.b_2 with change flags from updateChangedFlags(1); it
 * ignores its second argument.
 */
package app.solronix.navigation;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeAppLambda implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        D1.b_2.d(changed, composer);
        return Unit.INSTANCE;
    }
}
