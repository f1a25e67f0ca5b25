/*
 * Saves the captured flag under the owner's autoDownloadKey. invoke hands the preferences to
 * create, which builds a fresh copy holding them. It then runs that copy's invokeSuspend, which
 * writes the flag and returns Unit at once.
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

@DebugMetadata(c = "app.solronix.core.data.preferences.SettingsPreferences$setAutoDownloadEnabled$2", f = "SettingsPreferences.kt", l = {}, m = "invokeSuspend")
public final class SetAutoDownloadEnabled extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean enabled;
    // This holds the preferences being changed. It is set only on copies made by create, and the
    // body casts it to MutablePreferences.
    public Object mutablePrefs;
    public final SettingsPreferences owner;

    // The arity of 2 covers the preferences argument plus the continuation.
    public SetAutoDownloadEnabled(SettingsPreferences settingsPreferences, boolean enabled, Continuation<? super SetAutoDownloadEnabled> continuation) {
        super(2, (Continuation) continuation);
        this.owner = settingsPreferences;
        this.enabled = enabled;
    }

    @Override
    public final Continuation<Unit> create(Object prefs, Continuation<?> continuation) {
        SetAutoDownloadEnabled setAutoDownloadSet = new SetAutoDownloadEnabled(this.owner, this.enabled, (Continuation) continuation);
        setAutoDownloadSet.mutablePrefs = prefs;
        return (Continuation<Unit>) (Continuation) setAutoDownloadSet;
    }

    @Override
    public final Object invoke(Object prefs, Object completion) {
        return ((SetAutoDownloadEnabled) (Object) create((MutablePreferences) prefs, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.mutablePrefs).set(this.owner.autoDownloadKey, Boolean.valueOf(this.enabled));
        return Unit.INSTANCE;
    }
}
