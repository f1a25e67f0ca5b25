package app.security;

import A0.a2_2;

import E0.k_2;

import T8.E_2;

import h9.p_2;

public final class AppLockStateCallback implements p_2 {
    public final boolean enabled;

    public AppLockStateCallback(final boolean enabled, final int changed) {
        M0.a_2 content = app.di.AppGraph.graph;
        this.enabled = enabled;
    }

    /**
     * Every call re-enters showKeyguardPrompt with the enabled flag fixed at construction; the
     * incoming changed value is not used.
     */
    @Override
    public final Object invoke(final Object composer, final Object changed) {
        k_2 composerInstance = (k_2) composer;
        int updatedChanged = a2_2.o(49);
        M0.a_2 content = app.di.AppGraph.graph;
        AppLockGateKt.showKeyguardPrompt(this.enabled, composerInstance, updatedChanged);
        return E_2.a;
    }
}
