package app.update;

import T8.E_2;
import T8.q_2;

import h9.p_2;

@Z8.e_2(c = "app.solronix.core.data.updates.UpdatePreferences$markNotified$2", f = "UpdatePreferences.kt", l = {}, m = "invokeSuspend")
public final class MarkNotifiedSuspendLambda extends Z8.i_2 implements p_2 {
    public Object scope;
    public final long timestamp;

    public MarkNotifiedSuspendLambda(long timestamp, X8.e_2<? super MarkNotifiedSuspendLambda> continuation) {
        super(2, (X8.e_2) continuation);
        this.timestamp = timestamp;
    }

    @Override
    public final X8.e_2<E_2> create(Object t, X8.e_2<?> continuation) {
        MarkNotifiedSuspendLambda markNotifiedSuspendLambda = new MarkNotifiedSuspendLambda(this.timestamp, (X8.e_2) continuation);
        // scope is set only here, and invokeSuspend casts it and calls into it, so this lambda
        // must run through create or invoke.
        markNotifiedSuspendLambda.scope = t;
        return (X8.e_2<E_2>) (X8.e_2) markNotifiedSuspendLambda;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((MarkNotifiedSuspendLambda) (Object) create((m2.a_2) receiver, (X8.e_2) completion)).invokeSuspend(E_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        q_2.b(result);
        m2.a_2 preferences = (m2.a_2) this.scope;
        UpdatePreferences.getCompanion();
        // The timestamp is paired with the lastNotifiedVersionCode key as a Long, so readers of
        // that key must expect a long.
        preferences.e(UpdatePreferences.lastNotifiedVersionCode, new Long(this.timestamp));
        return E_2.a;
    }
}
