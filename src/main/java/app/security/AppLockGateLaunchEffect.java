package app.security;

import E0.q0_2;

import T8.E_2;
import T8.q_2;

import android.content.Context;
import android.content.Intent;

import h.k_2;

import h9.p_2;

import t9.I_2;

@Z8.e_2(c = "app.solronix.security.AppLockGateKt$AppLockGate$3$1", f = "AppLockGate.kt", l = {}, m = "invokeSuspend")
public final class AppLockGateLaunchEffect extends Z8.i_2 implements p_2 {
    public final Context $context;
    public final boolean $locked;
    public final k_2<Intent, j.a_2> $launcher;
    public final q0_2<Boolean> $lockedState;

    public AppLockGateLaunchEffect(
            boolean locked,
            q0_2<Boolean> mutableState,
            Context context,
            k_2<Intent, j.a_2> launcher,
            X8.e_2<? super AppLockGateLaunchEffect> continuation) {
        super(2, (X8.e_2) continuation);
        this.$locked = locked;
        this.$lockedState = mutableState;
        this.$context = context;
        this.$launcher = launcher;
    }

    @Override
    public final X8.e_2<E_2> create(Object receiver, X8.e_2<?> continuation) {
        // Each run gets a fresh instance carrying the same context, launcher and state; the
        // receiver is not kept.
        return (X8.e_2<E_2>) (X8.e_2) new AppLockGateLaunchEffect(this.$locked, this.$lockedState, this.$context, this.$launcher, (X8.e_2) continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((AppLockGateLaunchEffect) (Object) create((I_2) receiver, (X8.e_2) completion)).invokeSuspend(E_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        q_2.b(result);
        // A credential request starts only when locked is true and lockedState is still false, so
        // a true lockedState blocks a second request from this effect.
        if (this.$locked && !((Boolean) this.$lockedState.getValue()).booleanValue()) {
            AppLockGateKt.requestDeviceCredential(this.$context, this.$launcher, this.$lockedState);
        }
        return E_2.a;
    }
}
