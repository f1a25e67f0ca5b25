/*
 * Writes the captured boolean under the owner's liteModeKey. create pairs a fresh copy with the
 * preferences being changed, and invoke runs that copy with Unit right away. invokeSuspend
 * rethrows any failure in its input before storing the flag and returning Unit.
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

@DebugMetadata(c = "app.solronix.core.data.preferences.SettingsPreferences$setLiteModeEnabled$2", f = "SettingsPreferences.kt", l = {}, m = "invokeSuspend")
public final class SetLiteModeEnabled extends SuspendLambda implements Function2<Object, Object, Object> {
    // This is captured once, and both true and false are stored as values.
    public final boolean enabled;
    public Object mutablePrefs;
    public final SettingsPreferences owner;

    public SetLiteModeEnabled(SettingsPreferences settingsPreferences, boolean enabled, Continuation<? super SetLiteModeEnabled> continuation) {
        // The arity of 2 matches Function2: the preferences and the continuation.
        super(2, (Continuation) continuation);
        this.owner = settingsPreferences;
        this.enabled = enabled;
    }

    @Override
    public final Continuation<Unit> create(Object prefs, Continuation<?> continuation) {
        SetLiteModeEnabled setLiteModeSet = new SetLiteModeEnabled(this.owner, this.enabled, (Continuation) continuation);
        setLiteModeSet.mutablePrefs = prefs;
        return (Continuation<Unit>) (Continuation) setLiteModeSet;
    }

    @Override
    public final Object invoke(Object prefs, Object completion) {
        return ((SetLiteModeEnabled) (Object) create((MutablePreferences) prefs, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.mutablePrefs).set(this.owner.liteModeKey, Boolean.valueOf(this.enabled));
        return Unit.INSTANCE;
    }
}
