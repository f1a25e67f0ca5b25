package app.security;

import E0.O_2;

import H3.k_2;

import androidx.lifecycle.LifecycleOwner;

public final class LifecycleObserverDisposable implements O_2 {
    public final LifecycleOwner $lifecycleOwner;

    public final k_2 $observer;

    public LifecycleObserverDisposable(LifecycleOwner lifecycleOwner, k_2 observer) {
        this.$lifecycleOwner = lifecycleOwner;
        this.$observer = observer;
    }

    @Override
    public final void dispose() {
        // The lifecycle is fetched from the owner at dispose time, not captured at construction.
        this.$lifecycleOwner.getLifecycle().c(this.$observer);
    }
}
