/*
 * An edit block for a preferences DataStore that writes one long under
 * UpdatePreferences.LAST_NOTIFIED_VERSION_CODE. create stores the MutablePreferences receiver in
 * scope and invokeSuspend reads it back, so create must run before the body; invoke does both in
 * that order.
 */
package app.update;



@kotlin.coroutines.jvm.internal.DebugMetadata(c = "app.solronix.core.data.updates.UpdatePreferences$markNotified$2", f = "UpdatePreferences.kt", l = {}, m = "invokeSuspend")
public final class MarkNotifiedSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object scope;
    public final long timestamp;

    public MarkNotifiedSuspendLambda(long timestamp, kotlin.coroutines.Continuation<? super MarkNotifiedSuspendLambda> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        // The long written to the preferences, captured when the block is built.
        this.timestamp = timestamp;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object t, kotlin.coroutines.Continuation<?> continuation) {
        MarkNotifiedSuspendLambda markNotifiedSuspendLambda = new MarkNotifiedSuspendLambda(this.timestamp, (kotlin.coroutines.Continuation) continuation);
        markNotifiedSuspendLambda.scope = t;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) markNotifiedSuspendLambda;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        // Each call builds a fresh instance around the given preferences and runs it at once.
        return ((MarkNotifiedSuspendLambda) (Object) create((androidx.datastore.preferences.core.MutablePreferences) receiver, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        androidx.datastore.preferences.core.MutablePreferences preferences = (androidx.datastore.preferences.core.MutablePreferences) this.scope;
        // Only this key is set, and other entries in the preferences are left as they are.
        preferences.set(UpdatePreferences.LAST_NOTIFIED_VERSION_CODE, new Long(this.timestamp));
        return kotlin.Unit.INSTANCE;
    }
}
