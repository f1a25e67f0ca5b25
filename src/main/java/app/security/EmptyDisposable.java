/*
 * A DisposableEffectResult whose dispose does nothing, for effects that have no cleanup.
 */
package app.security;


public final class EmptyDisposable implements androidx.compose.runtime.DisposableEffectResult {
    @Override
    public final void dispose() {}
}
