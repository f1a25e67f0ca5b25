/*
 * Undoes a lifecycle registration: dispose removes the stored observer from the stored owner's
 * current Lifecycle, so the observer stops getting events once the effect is disposed.
 */
package app.security;



import androidx.lifecycle.LifecycleOwner;

public final class LifecycleObserverDisposable implements androidx.compose.runtime.DisposableEffectResult {
    public final LifecycleOwner $lifecycleOwner;

    public final androidx.lifecycle.LifecycleObserver $observer;

    public LifecycleObserverDisposable(LifecycleOwner lifecycleOwner, androidx.lifecycle.LifecycleObserver observer) {
        this.$lifecycleOwner = lifecycleOwner;
        this.$observer = observer;
    }

    @Override
    public final void dispose() {
        this.$lifecycleOwner.getLifecycle().removeObserver(this.$observer);
    }
}
