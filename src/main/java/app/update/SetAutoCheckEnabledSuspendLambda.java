package app.update;

import T8.E_2;
import T8.q_2;

import h9.p_2;

@Z8.e_2(c = "app.solronix.core.data.updates.UpdatePreferences$setAutoCheckEnabled$2", f = "UpdatePreferences.kt", l = {}, m = "invokeSuspend")
public final class SetAutoCheckEnabledSuspendLambda extends Z8.i_2 implements p_2 {
    public Object scope;
    public final boolean enabled;

    public SetAutoCheckEnabledSuspendLambda(boolean enabled, X8.e_2<? super SetAutoCheckEnabledSuspendLambda> continuation) {
        super(2, (X8.e_2) continuation);
        this.enabled = enabled;
    }

    @Override
    public final X8.e_2<E_2> create(Object t, X8.e_2<?> continuation) {
        SetAutoCheckEnabledSuspendLambda setAutoCheckEnabledSuspendLambda = new SetAutoCheckEnabledSuspendLambda(this.enabled, (X8.e_2) continuation);
        // scope is set only here, and invokeSuspend casts it and calls into it, so this lambda
        // must run through create or invoke.
        setAutoCheckEnabledSuspendLambda.scope = t;
        return (X8.e_2<E_2>) (X8.e_2) setAutoCheckEnabledSuspendLambda;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((SetAutoCheckEnabledSuspendLambda) (Object) create((m2.a_2) receiver, (X8.e_2) completion)).invokeSuspend(E_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        q_2.b(result);
        m2.a_2 preferences = (m2.a_2) this.scope;
        UpdatePreferences.getCompanion();
        // The flag is paired with the autoCheck key boxed as a Boolean.
        preferences.e(UpdatePreferences.autoCheck, Boolean.valueOf(this.enabled));
        return E_2.a;
    }
}
