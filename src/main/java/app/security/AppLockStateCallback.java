/*
 * A two-argument function for Compose that, when invoked with a Composer, calls
 * AppLockGateKt.showKeyguardPrompt with the captured enabled flag, that composer and flags from
 * RecomposeScopeImplKt.updateChangedFlags.
 */
package app.security;





public final class AppLockStateCallback implements kotlin.jvm.functions.Function2 {
    public final boolean enabled;

    public AppLockStateCallback(final boolean enabled, final int changed) {
        androidx.compose.runtime.internal.ComposableLambda content = app.di.AppGraph.graph;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(final Object composer, final Object changed) {
        androidx.compose.runtime.Composer composerInstance = (androidx.compose.runtime.Composer) composer;
        // The constant given here is the same on every call, so these flags do not depend on the
        // changed argument.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49);
        androidx.compose.runtime.internal.ComposableLambda content = app.di.AppGraph.graph;
        AppLockGateKt.showKeyguardPrompt(this.enabled, composerInstance, updatedChanged);
        return kotlin.Unit.INSTANCE;
    }
}
