/*
 * Stores the captured boolean under the owner's callVibrationKey. invoke passes the preferences
 * through create, which returns a copy bound to them. That copy's invokeSuspend rethrows any
 * failure in its input, writes the flag, and finishes with Unit without suspending.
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

@DebugMetadata(c = "app.solronix.core.data.preferences.SettingsPreferences$setCallVibrationEnabled$2", f = "SettingsPreferences.kt", l = {}, m = "invokeSuspend")
public final class SetCallVibrationEnabled extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean enabled;
    // create must set this before invokeSuspend runs, because the body writes through it.
    public Object mutablePrefs;
    public final SettingsPreferences owner;

    public SetCallVibrationEnabled(SettingsPreferences settingsPreferences, boolean enabled, Continuation<? super SetCallVibrationEnabled> continuation) {
        super(2, (Continuation) continuation);
        this.owner = settingsPreferences;
        this.enabled = enabled;
    }

    @Override
    public final Continuation<Unit> create(Object prefs, Continuation<?> continuation) {
        // The owner and flag are copied so the new instance writes the same values.
        SetCallVibrationEnabled setCallVibrationSet = new SetCallVibrationEnabled(this.owner, this.enabled, (Continuation) continuation);
        setCallVibrationSet.mutablePrefs = prefs;
        return (Continuation<Unit>) (Continuation) setCallVibrationSet;
    }

    @Override
    public final Object invoke(Object prefs, Object completion) {
        return ((SetCallVibrationEnabled) (Object) create((MutablePreferences) prefs, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.mutablePrefs).set(this.owner.callVibrationKey, Boolean.valueOf(this.enabled));
        return Unit.INSTANCE;
    }
}
