/*
 * Writes the captured boolean under the owner's callSoundsKey, replacing any earlier value. Each
 * invoke runs a new copy made by create, so the constructed instance is never the one that writes.
 * The work ends without suspending.
 */
package app.preferences;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "app.solronix.core.data.preferences.SettingsPreferences$setCallSoundsEnabled$2", f = "SettingsPreferences.kt", l = {}, m = "invokeSuspend")
public final class SetCallSoundsEnabled extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean enabled;
    public Object mutablePrefs;
    public final SettingsPreferences owner;

    // The constructor keeps the owner, for its key, and the flag to write.
    public SetCallSoundsEnabled(SettingsPreferences settingsPreferences, boolean enabled, Continuation<? super SetCallSoundsEnabled> continuation) {
        super(2, (Continuation) continuation);
        this.owner = settingsPreferences;
        this.enabled = enabled;
    }

    @Override
    public final Continuation<Unit> create(Object prefs, Continuation<?> continuation) {
        SetCallSoundsEnabled setCallSoundsSet = new SetCallSoundsEnabled(this.owner, this.enabled, (Continuation) continuation);
        setCallSoundsSet.mutablePrefs = prefs;
        return (Continuation<Unit>) (Continuation) setCallSoundsSet;
    }

    @Override
    public final Object invoke(Object prefs, Object completion) {
        // This runs synchronously: invokeSuspend receives Unit and returns Unit.
        return ((SetCallSoundsEnabled) (Object) create((MutablePreferences) prefs, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.mutablePrefs).set(this.owner.callSoundsKey, Boolean.valueOf(this.enabled));
        return Unit.INSTANCE;
    }
}
