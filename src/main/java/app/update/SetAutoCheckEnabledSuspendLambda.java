/*
 * An edit block for a preferences DataStore that stores the captured flag under
 * UpdatePreferences.AUTO_CHECK. The MutablePreferences receiver reaches the body through scope,
 * which create sets on a fresh instance, so create must run before invokeSuspend; invoke calls
 * them in that order.
 */
package app.update;



@kotlin.coroutines.jvm.internal.DebugMetadata(c = "app.solronix.core.data.updates.UpdatePreferences$setAutoCheckEnabled$2", f = "UpdatePreferences.kt", l = {}, m = "invokeSuspend")
public final class SetAutoCheckEnabledSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object scope;
    public final boolean enabled;

    public SetAutoCheckEnabledSuspendLambda(boolean enabled, kotlin.coroutines.Continuation<? super SetAutoCheckEnabledSuspendLambda> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        // Captured at construction and copied by create into each run's instance.
        this.enabled = enabled;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object t, kotlin.coroutines.Continuation<?> continuation) {
        SetAutoCheckEnabledSuspendLambda setAutoCheckEnabledSuspendLambda = new SetAutoCheckEnabledSuspendLambda(this.enabled, (kotlin.coroutines.Continuation) continuation);
        setAutoCheckEnabledSuspendLambda.scope = t;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) setAutoCheckEnabledSuspendLambda;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        // Casts the receiver to MutablePreferences, builds the run instance and executes it with
        // Unit as the resume value.
        return ((SetAutoCheckEnabledSuspendLambda) (Object) create((androidx.datastore.preferences.core.MutablePreferences) receiver, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        androidx.datastore.preferences.core.MutablePreferences preferences = (androidx.datastore.preferences.core.MutablePreferences) this.scope;
        // Overwrites any earlier AUTO_CHECK value, and since the body has no suspension point it
        // completes in one step.
        preferences.set(UpdatePreferences.AUTO_CHECK, Boolean.valueOf(this.enabled));
        return kotlin.Unit.INSTANCE;
    }
}
