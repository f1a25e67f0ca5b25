/*
 * Writes the captured boolean under the owner's appLockKey. create makes a copy that carries the
 * same owner and flag, with the preferences being changed attached. invoke runs that copy right
 * away, and invokeSuspend stores the value and returns Unit without suspending.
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

@DebugMetadata(c = "app.solronix.core.data.preferences.SettingsPreferences$setAppLockEnabled$2", f = "SettingsPreferences.kt", l = {}, m = "invokeSuspend")
public final class SetAppLockEnabled extends SuspendLambda implements Function2<Object, Object, Object> {
    // This is fixed when the lambda is built, and each copy made by create carries the same value.
    public final boolean enabled;
    public Object mutablePrefs;
    public final SettingsPreferences owner;

    public SetAppLockEnabled(SettingsPreferences settingsPreferences, boolean enabled, Continuation<? super SetAppLockEnabled> continuation) {
        super(2, (Continuation) continuation);
        this.owner = settingsPreferences;
        this.enabled = enabled;
    }

    @Override
    public final Continuation<Unit> create(Object prefs, Continuation<?> continuation) {
        SetAppLockEnabled setAppLockSet = new SetAppLockEnabled(this.owner, this.enabled, (Continuation) continuation);
        setAppLockSet.mutablePrefs = prefs;
        return (Continuation<Unit>) (Continuation) setAppLockSet;
    }

    @Override
    public final Object invoke(Object prefs, Object completion) {
        return ((SetAppLockEnabled) (Object) create((MutablePreferences) prefs, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure held in the result is rethrown before any write happens.
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.mutablePrefs).set(this.owner.appLockKey, Boolean.valueOf(this.enabled));
        return Unit.INSTANCE;
    }
}
