package app.security;

import E0.q0_2;

import T8.E_2;
import T8.q_2;

import h9.p_2;

import t9.I_2;

@Z8.e_2(c = "app.solronix.security.AppLockGateKt$AppLockGate$1$1", f = "AppLockGate.kt", l = {}, m = "invokeSuspend")
public final class AppLockGateStateEffect extends Z8.i_2 implements p_2 {
    public final boolean $locked;
    public final q0_2<Boolean> $lockedState;

    public AppLockGateStateEffect(
            boolean locked,
            q0_2<Boolean> mutableState,
            X8.e_2<? super AppLockGateStateEffect> continuation) {
        super(2, (X8.e_2) continuation);
        this.$locked = locked;
        this.$lockedState = mutableState;
    }

    @Override
    public final X8.e_2<E_2> create(Object receiver, X8.e_2<?> continuation) {
        // The receiver is not kept because invokeSuspend uses only the captured locked flag and
        // state.
        return (X8.e_2<E_2>) (X8.e_2) new AppLockGateStateEffect(
                        this.$locked, this.$lockedState, (X8.e_2) continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((AppLockGateStateEffect)
                        (Object) create((I_2) receiver, (X8.e_2) completion))
                .invokeSuspend(E_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        q_2.b(result);
        boolean locked = this.$locked;
        // setPromptVisible always gets the inverse of locked, whatever lockedState held before
        // this run.
        AppLockGateKt.setPromptVisible(this.$lockedState, !locked);
        return E_2.a;
    }
}
